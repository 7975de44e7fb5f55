/*
 * Binds a RewardDetailsViewModel.RewardDetails, held in the variable named clickListener, to a
 * reward details screen. The screen has a toolbar, a title, a reward amount, a colored status
 * label and hint, and a column of alternating separator and key-value rows. Dirty bits 0x1 to 0x80
 * record changes reported for local fields 0 to 7, 0x100 records a new variable and 0x200 a full
 * invalidation. When 0x100 or 0x200 is set, executeBindings reads every getter, derives texts and
 * GONE/VISIBLE flags, writes them into views and included bindings, and then executes those
 * bindings at once. hasPendingBindings and invalidateAll both walk the same seventeen included
 * bindings.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import api.types.OfferStatus;
import app.databinding2.BooleanBinding;
import app.di.factories.RewardActivationsViewModel;
import app.di.factories.RewardDetailsViewModel;
import app.geo.DateUtils;

public class RewardDetailsBinding extends ToolbarLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 binding slots. The LinearLayout at slot 4 hosts seventeen included layouts
        // in slots 6 to 22: even slots are separators and odd slots are key-value list items, in
        // the same order as the two arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(4, new String[] {"separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin"},
                new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
                new int[] {com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin,
                        com.zenviren.fenrevio.R.layout.key_value_list_item, com.zenviren.fenrevio.R.layout.separator_w_activity_margin_and_vertical_margin});
        // The details list and the toolbar are found by resource id at slots 23 and 24; the other
        // slots come from tags or includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.reward_details, 23);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar, 24);
    }
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    /**
     * The separator includes at even slots 6 to 22 are kept as BooleanBinding; sectionRowTwo to
     * sectionRowNine each receive the missing flag of one value in executeBindings.
     */
    private final BooleanBinding sectionRowOne;
    private final BooleanBinding sectionRowTwo;
    private final BooleanBinding sectionRowThree;
    private final BooleanBinding sectionRowFour;
    private final BooleanBinding sectionRowFive;
    private final BooleanBinding sectionRowSix;
    private final BooleanBinding sectionRowSeven;
    private final BooleanBinding sectionRowEight;
    private final BooleanBinding sectionRowNine;

    public RewardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives 8 as the local field count, matching the eight ids handled in
     * onFieldChange. It also receives the key-value includes at odd slots 7 to 21, the text views
     * at slots 1, 2, 3 and 5, the list at slot 23 and the toolbar at slot 24.
     */
    private RewardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (StatusBindingBase) bindings[13], (StatusBindingBase) bindings[19]
                , (StatusBindingBase) bindings[21], (TextView) bindings[5], (StatusBindingBase) bindings[7]
                , (StatusBindingBase) bindings[11], (StatusBindingBase) bindings[15], (StatusBindingBase) bindings[17]
                , (TextView) bindings[1], (LinearLayout) bindings[23], (TextView) bindings[2]
                , (TextView) bindings[3], (StatusBindingBase) bindings[9], (Toolbar) bindings[24]
                );
        // setContainedBinding attaches each included binding to this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.headerRow);
        setContainedBinding(this.notifyRow);
        setContainedBinding(this.toggleRow);
        // Clearing the tag on each directly bound view removes the marker that mapBindings used to
        // find it.
        this.titleText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        // Slot 6 is the first separator; the separators sit at every even slot up to 22 and are
        // assigned in that order.
        this.sectionRowOne = (BooleanBinding) bindings[6];
        setContainedBinding(this.sectionRowOne);
        this.sectionRowTwo = (BooleanBinding) bindings[8];
        setContainedBinding(this.sectionRowTwo);
        this.sectionRowThree = (BooleanBinding) bindings[10];
        setContainedBinding(this.sectionRowThree);
        this.sectionRowFour = (BooleanBinding) bindings[12];
        setContainedBinding(this.sectionRowFour);
        this.sectionRowFive = (BooleanBinding) bindings[14];
        setContainedBinding(this.sectionRowFive);
        this.sectionRowSix = (BooleanBinding) bindings[16];
        setContainedBinding(this.sectionRowSix);
        this.sectionRowSeven = (BooleanBinding) bindings[18];
        setContainedBinding(this.sectionRowSeven);
        this.sectionRowEight = (BooleanBinding) bindings[20];
        setContainedBinding(this.sectionRowEight);
        this.sectionRowNine = (BooleanBinding) bindings[22];
        setContainedBinding(this.sectionRowNine);
        setContainedBinding(this.rowTwo);
        setContainedBinding(this.rowThree);
        setContainedBinding(this.rowFour);
        setContainedBinding(this.rowFive);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        setContainedBinding(this.footerRow);
        setRootTag(root);
        // The first full bind is scheduled only after every included binding is attached, because
        // invalidateAll walks all of them.
        invalidateAll();
    }

    /**
     * The view model is stored before bit 0x100 is set, and executeBindings treats that bit like a
     * full refresh of every value; 13 is the property id that setVariable accepts.
     */
    @Override
    public void setClickListener(RewardDetailsViewModel.RewardDetails ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Any id other than 13 returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (13 == variableId) {
            setClickListener((RewardDetailsViewModel.RewardDetails) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field ids 0 to 7 map one to one onto bits 0x1 to 0x80; any other id returns false, so
     * no rebind is requested for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowOne((StatusBindingBase) object, fieldId);
            case 1 :
                return onChangeRowTwo((StatusBindingBase) object, fieldId);
            case 2 :
                return onChangeRowThree((StatusBindingBase) object, fieldId);
            case 3 :
                return onChangeRowFour((StatusBindingBase) object, fieldId);
            case 4 :
                return onChangeRowFive((StatusBindingBase) object, fieldId);
            case 5 :
                return onChangeRowSix((StatusBindingBase) object, fieldId);
            case 6 :
                return onChangeRowSeven((StatusBindingBase) object, fieldId);
            case 7 :
                return onChangeRowEight((StatusBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which makes the framework schedule a rebind;
     * the other seven handlers follow the same pattern with the next bit.
     */
    private boolean onChangeRowOne(StatusBindingBase RowOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowTwo(StatusBindingBase RowTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowThree(StatusBindingBase RowThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowFour(StatusBindingBase RowFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowFive(StatusBindingBase RowFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowSix(StatusBindingBase RowSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowSeven(StatusBindingBase RowSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowEight(StatusBindingBase RowEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or zero. With a null view model, the dates, merchant,
        // offer, type and title therefore all count as missing.
        RewardDetailsViewModel.RewardDetails clickListener = mClickListener;
        org.joda.time.DateTime activationDate = null;
        org.joda.time.DateTime approvalDate = null;
        org.joda.time.DateTime purchaseDate = null;
        String merchantName = null;
        String estimatedApprovalDate = null;
        String offerActivated = null;
        String purchaseTotal = null;
        String type = null;
        String title = null;
        Spannable rewardAmount = null;
        OfferStatus status = null;
        boolean approvalDatePresent = false;
        boolean approvalDateMissing = false;
        boolean merchantNameMissing = false;
        boolean estimatedApprovalDateMissing = false;
        boolean activationDateMissing = false;
        boolean activationDatePresent = false;
        boolean offerActivatedMissing = false;
        boolean typeMissing = false;
        boolean titleMissing = false;
        boolean statusHintMissing = false;
        boolean purchaseDateTextMissing = false;
        boolean purchaseTotalTextMissing = false;
        String statusHint = null;
        String purchaseDateText = null;
        String purchaseTotalText = null;
        String statusLabel = null;
        int statusColorRes = 0;
        int statusColor = 0;
        int approvalDateVisibility = 0;
        int merchantNameVisibility = 0;
        int estimatedApprovalDateVisibility = 0;
        int activationDateVisibility = 0;
        int offerActivatedVisibility = 0;
        int typeVisibility = 0;
        int titleVisibility = 0;
        int purchaseTotalVisibility = 0;
        int statusHintVisibility = 0;
        int purchaseDateVisibility = 0;

        // 0x300 is the variable bit 0x100 or the invalidation bit 0x200. Only then are the getters
        // read, and every derived value below depends on them.
        if ((dirtyFlags & 0x300L) != 0) {

                if (clickListener != null) {
                    // All eleven getters are read together; if the view model is null, none of
                    // them runs and every local keeps its default.
                    approvalDate = clickListener.getApprovalDate();
                    purchaseDate = clickListener.getPurchaseDate();
                    merchantName = clickListener.getMerchantName();
                    estimatedApprovalDate = clickListener.getEstimatedApprovalDate();
                    activationDate = clickListener.getActivationDate();
                    offerActivated = clickListener.getOfferActivated();
                    purchaseTotal = clickListener.getPurchaseTotal();
                    type = clickListener.getType();
                    status = clickListener.getStatus();
                    title = clickListener.getTitle();
                    rewardAmount = clickListener.getRewardAmount();
                }

                // Present and missing flags for the same date are computed separately because each
                // one selects its own branch bit below.
                approvalDatePresent = (approvalDate) != null;
                approvalDateMissing = (approvalDate) == null;
                merchantNameMissing = (merchantName) == null;
                estimatedApprovalDateMissing = (estimatedApprovalDate) == null;
                activationDateMissing = (activationDate) == null;
                activationDatePresent = (activationDate) != null;
                offerActivatedMissing = (offerActivated) == null;
                typeMissing = (type) == null;

                // The hint and the two purchase texts come from status-aware helpers given the
                // root view's context. They are checked for null below and treated as missing,
                // just like the raw values.
                statusHint = RewardDetailsViewModel.RewardStatusText.statusHint(getRoot().getContext(), status, merchantName, estimatedApprovalDate);
                // StatusFormatter from RewardActivationsViewModel maps the status to a color
                // resource id, which is resolved further down.
                statusColorRes = RewardActivationsViewModel.StatusFormatter.statusColor(status);
                purchaseDateText = RewardDetailsViewModel.RewardStatusText.statusMessageForDate(getRoot().getContext(), purchaseDate, status, merchantName);
                purchaseTotalText = RewardDetailsViewModel.RewardStatusText.statusMessageForAmount(getRoot().getContext(), purchaseTotal, status, merchantName);
                titleMissing = (title) == null;

                // each value picks one of two dirty flag bits
                if ((dirtyFlags & 0x300L) != 0) {
                    // Example: a present approval date sets bit 0x2000000000, which later lets
                    // DateUtils.formatDate run; a null date sets 0x1000000000 instead, and
                    // approvalDateText stays null.
                    if (approvalDatePresent) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (approvalDateMissing) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (merchantNameMissing) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (estimatedApprovalDateMissing) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (activationDateMissing) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // activationDatePresent is the inverse of activationDateMissing, but it picks
                    // its own bit 0x80000, the one that gates formatting of the activation date.
                    if (activationDatePresent) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // A missing offerActivated value sets 0x200000 and 0x800000000, a present one
                    // sets 0x100000 and 0x400000000. The text and visibility below read the
                    // boolean itself rather than these bits.
                    if (offerActivatedMissing) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (typeMissing) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (titleMissing) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read status.label
                statusLabel = ((status) != null) ? status.getValue() : null;
                // Each missing value hides its row with View.GONE rather than INVISIBLE, so the
                // row takes no space in the list.
                approvalDateVisibility = approvalDateMissing ? View.GONE : View.VISIBLE;
                merchantNameVisibility = merchantNameMissing ? View.GONE : View.VISIBLE;
                estimatedApprovalDateVisibility = estimatedApprovalDateMissing ? View.GONE : View.VISIBLE;
                activationDateVisibility = activationDateMissing ? View.GONE : View.VISIBLE;
                offerActivatedVisibility = offerActivatedMissing ? View.GONE : View.VISIBLE;
                typeVisibility = typeMissing ? View.GONE : View.VISIBLE;
                statusHintMissing = (statusHint) == null;
                // Context.getColor throws Resources.NotFoundException for an id that does not
                // exist, so statusColorRes must name a real color resource on every 0x300 pass.
                statusColor = getRoot().getContext().getColor(statusColorRes);
                purchaseDateTextMissing = (purchaseDateText) == null;
                purchaseTotalTextMissing = (purchaseTotalText) == null;
                titleVisibility = titleMissing ? View.GONE : View.VISIBLE;

                if ((dirtyFlags & 0x300L) != 0) {
                    // Example: a null status hint sets bit 0x20000000 and later gives hintText
                    // View.GONE; any non-null hint sets 0x10000000 and shows it.
                    if (statusHintMissing) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (purchaseDateTextMissing) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (purchaseTotalTextMissing) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Visibility of the purchase total, status hint and purchase date rows follows the
                // null checks on the helper texts, not on the raw purchaseTotal or purchaseDate.
                purchaseTotalVisibility = purchaseTotalTextMissing ? View.GONE : View.VISIBLE;
                statusHintVisibility = statusHintMissing ? View.GONE : View.VISIBLE;
                purchaseDateVisibility = purchaseDateTextMissing ? View.GONE : View.VISIBLE;
        }
        // the approval date is only formatted when it is set
        String approvalDateText = ((dirtyFlags & 0x2000000000L) != 0) ? DateUtils.formatDate(approvalDate) : null;
        // These four texts are declared outside the 0x300 block and stay null when it does not
        // run; the setters that read them are also gated by 0x300.
        String merchantNameText = null;
        String typeText = null;
        String offerActivatedText = null;
        String estimatedApprovalDateText = null;
        if ((dirtyFlags & 0x300L) != 0) {
            // A missing string is given to its row as an empty string, so the secondary text is
            // cleared rather than set to null.
            merchantNameText = merchantNameMissing ? "" : merchantName;
            typeText = typeMissing ? "" : type;
            offerActivatedText = offerActivatedMissing ? "" : offerActivated;
            estimatedApprovalDateText = estimatedApprovalDateMissing ? "" : estimatedApprovalDate;
        }
        // the activation date is only formatted when it is set
        String activationDateText = ((dirtyFlags & 0x80000L) != 0) ? DateUtils.formatDate(activationDate) : null;
        String approvalDateValue = null;
        if ((dirtyFlags & 0x300L) != 0) {
            // Example: a null activationDate leaves bit 0x80000 clear, so no formatting runs and
            // the text becomes empty; with a date, the formatted text is kept.
            if (!activationDatePresent) {
                activationDateText = "";
            }
            // approvalDateText is only set when bit 0x2000000000 was chosen, so the present check
            // here matches the earlier branch.
            approvalDateValue = approvalDatePresent ? approvalDateText : "";
        }
        else {
            // Outside a full or variable refresh the activation text is not used, because every
            // setter that takes it sits behind the same 0x300 mask.
            activationDateText = null;
        }
        // The primary labels come from fixed string resources, so they are written only on a full
        // invalidation (bit 0x200), not when the view model changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // Each label is looked up through getRoot().getResources(), so it follows the current
            // configuration's locale.
            this.headerRow.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.activation_date));
            this.notifyRow.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.approval_date));
            this.toggleRow.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.estimated_approval_date));
            this.rowTwo.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.merchant));
            this.rowThree.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.offer_activated));
            this.rowFour.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.purchase_date));
            this.rowFive.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.purchase_total));
            this.footerRow.setPrimaryText(getRoot().getResources().getString(com.zenviren.fenrevio.R.string.type));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The activation date row shows the formatted date or an empty string, and is hidden
            // when the date is missing.
            this.headerRow.setSecondaryText(activationDateText);
            // setStatusCode receives a View visibility constant, GONE or VISIBLE, derived from the
            // matching missing flag.
            this.headerRow.setStatusCode(activationDateVisibility);
            this.notifyRow.setSecondaryText(approvalDateValue);
            this.notifyRow.setStatusCode(approvalDateVisibility);
            this.toggleRow.setSecondaryText(estimatedApprovalDateText);
            this.toggleRow.setStatusCode(estimatedApprovalDateVisibility);
            // The title's text and its visibility are set in the same pass, so a null title is
            // hidden rather than left as an empty gap.
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            // The separator bindings get these missing flags in order: merchant, type, offer
            // activated, activation date, purchase date text, purchase total text, approval date
            // and estimated approval date.
            this.sectionRowTwo.setValue(merchantNameMissing);
            this.sectionRowThree.setValue(typeMissing);
            this.sectionRowFour.setValue(offerActivatedMissing);
            this.sectionRowFive.setValue(activationDateMissing);
            this.sectionRowSix.setValue(purchaseDateTextMissing);
            this.sectionRowSeven.setValue(purchaseTotalTextMissing);
            this.sectionRowEight.setValue(approvalDateMissing);
            this.sectionRowNine.setValue(estimatedApprovalDateMissing);
            this.rowTwo.setSecondaryText(merchantNameText);
            this.rowTwo.setStatusCode(merchantNameVisibility);
            this.rowThree.setSecondaryText(offerActivatedText);
            this.rowThree.setStatusCode(offerActivatedVisibility);
            this.rowFour.setSecondaryText(purchaseDateText);
            this.rowFour.setStatusCode(purchaseDateVisibility);
            this.rowFive.setSecondaryText(purchaseTotalText);
            this.rowFive.setStatusCode(purchaseTotalVisibility);
            // The amount and the status label share the resolved status color; the label is
            // status.getValue(), or null when there is no status.
            TextViewBindingAdapter.setText(this.subtitleText, rewardAmount);
            this.subtitleText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.footerText, statusLabel);
            this.footerText.setTextColor(statusColor);
            // The hint text view is hidden whenever the status hint helper returns null.
            TextViewBindingAdapter.setText(this.hintText, statusHint);
            this.hintText.setVisibility(statusHintVisibility);
            this.footerRow.setSecondaryText(typeText);
            this.footerRow.setStatusCode(typeVisibility);
        }
        // Running the included bindings right after their setters makes the rows show the new
        // values in this same pass instead of a later one.
        executeBindingsOn(sectionRowOne);
        executeBindingsOn(rowTwo);
        executeBindingsOn(sectionRowTwo);
        executeBindingsOn(footerRow);
        executeBindingsOn(sectionRowThree);
        executeBindingsOn(rowThree);
        executeBindingsOn(sectionRowFour);
        executeBindingsOn(headerRow);
        executeBindingsOn(sectionRowFive);
        executeBindingsOn(rowFour);
        executeBindingsOn(sectionRowSix);
        executeBindingsOn(rowFive);
        executeBindingsOn(sectionRowSeven);
        executeBindingsOn(notifyRow);
        executeBindingsOn(sectionRowEight);
        executeBindingsOn(toggleRow);
        executeBindingsOn(sectionRowNine);
    }

    /**
     * This binding's own flags are checked under the lock first, then each included binding in
     * turn, and the method returns true at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are checked in the same order that executeBindings and invalidateAll
        // use.
        if (sectionRowOne.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionRowTwo.hasPendingBindings()) {
            return true;
        }
        if (footerRow.hasPendingBindings()) {
            return true;
        }
        if (sectionRowThree.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (sectionRowFour.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (sectionRowFive.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (sectionRowSix.hasPendingBindings()) {
            return true;
        }
        if (rowFive.hasPendingBindings()) {
            return true;
        }
        if (sectionRowSeven.hasPendingBindings()) {
            return true;
        }
        if (notifyRow.hasPendingBindings()) {
            return true;
        }
        if (sectionRowEight.hasPendingBindings()) {
            return true;
        }
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        if (sectionRowNine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is assigned rather than OR-ed in, which drops any earlier bits; because 0x200
            // falls in both the 0x200 and 0x300 masks, the next pass rewrites every view.
            mDirtyFlags = 0x200L;
        }
        // Every included binding is marked dirty too, so its own bindings rerun in the next pass
        // even if its inputs are unchanged.
        sectionRowOne.invalidateAll();
        rowTwo.invalidateAll();
        sectionRowTwo.invalidateAll();
        footerRow.invalidateAll();
        sectionRowThree.invalidateAll();
        rowThree.invalidateAll();
        sectionRowFour.invalidateAll();
        headerRow.invalidateAll();
        sectionRowFive.invalidateAll();
        rowFour.invalidateAll();
        sectionRowSix.invalidateAll();
        rowFive.invalidateAll();
        sectionRowSeven.invalidateAll();
        notifyRow.invalidateAll();
        sectionRowEight.invalidateAll();
        toggleRow.invalidateAll();
        sectionRowNine.invalidateAll();
        // One rebind request covers this binding and, through executeBindingsOn, all of its
        // includes.
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
