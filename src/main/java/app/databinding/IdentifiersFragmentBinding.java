/*
 * Plain view binding for a layout whose root view is itself the RecyclerView. inflate builds the
 * view and bind wraps it, so root and recyclerView end up as the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenviren.fenrevio.R;

import java.util.Objects;

public final class IdentifiersFragmentBinding {
  private final RecyclerView root;

  public final RecyclerView recyclerView;

  private IdentifiersFragmentBinding(RecyclerView root,
      RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return root;
  }

  public static IdentifiersFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is always built the same way, then adds it by hand;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_identifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentifiersFragmentBinding bind(View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new IdentifiersFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
