/*
 * Row layout that stretches so a configured number of component slots fill its grandparent's
 * width, with extra components extending it past that width. bindComponents records the component
 * count, then builds the children through the componentizer. Each measure pass posts
 * refreshWeights to the main thread, which sets the weight sum and widens the layout when there
 * are more components than slots.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrevio.android.threading.MainThreadPoster;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.config.ConfigVariables;
import com.zenviren.fenrevio.pagecreator.data.model.ComponentListModel;
import com.zenviren.fenrevio.pagecreator.componentizer.ComponentizerFactory;

public class HorizontalScrollingGridLinearLayout extends LinearLayout{
    int numOfListComponents;

    public HorizontalScrollingGridLinearLayout(final Context context) {
        super(context);
    }

    public HorizontalScrollingGridLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollingGridLinearLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Posting moves the layout-param change out of onMeasure, so it happens after the current
        // measure pass.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                refreshWeights(numOfListComponents);
            }
        });
    }

    public static void bindComponents(final HorizontalScrollingGridLinearLayout horizontalScrollingGridLinearLayout, final ComponentListModel componentListModel){
        horizontalScrollingGridLinearLayout.setNumOfListComponents(componentListModel.getComponents().size());
        ComponentizerFactory.INSTANCE.forLayout(horizontalScrollingGridLinearLayout).componentize(componentListModel.getComponents());
    }

    private void setNumOfListComponents(int numOfListComponents) {
        this.numOfListComponents = numOfListComponents;
    }


    final void refreshWeights(int numberComponents) {
        int itemsPerRow =  getResources().getBoolean(R.bool.is_tablet) ? ConfigVariables.tabletItemsVisible.getValue() : ConfigVariables.phoneItemsVisible.getValue();
        float weightSum = itemsPerRow + ConfigVariables.gridSpacing.getValue();
        setWeightSum(weightSum);

        // Example: itemsPerRow 2 and gridSpacing 1 give weightSum 3; with 5 components and a
        // grandparent 900 px wide, applyWidth sets width 900 / 3 * 5 = 1500 px and weightSum 5.
        // With 2 or fewer components only the weight sum is set.
        if (numberComponents > itemsPerRow) {
            applyWidth(numberComponents, weightSum);
        }

    }

    private void applyWidth(int weight, float weightSum){
        setWeightSum(weight);
        // Needs both a parent and a grandparent; the grandparent's measured width divided by
        // weightSum is the width of one slot.
        int weightedWidth = (int) ((((View) getParent().getParent()).getMeasuredWidth() / weightSum) * weight);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Setting the params only when the width changes stops the measure, post and
        // setLayoutParams cycle once the width settles.
        if (lp.width != weightedWidth) {
            lp.width = weightedWidth;
            setLayoutParams(lp);
        }
    }
}
