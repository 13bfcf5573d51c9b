package com.brarito.person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarito.person.R;

/**
 * Binding for layout dialog_tips_tool: the title, content and the two button texts of TipDialog.
 * DataBindingUtil.inflate creates it through bind(View).
 */
public class DialogTipsToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * Protected, so instances come from bind(View), which has already checked that all four views
   * exist.
   */
  protected DialogTipsToolBinding(@NonNull View root, @NonNull TextView content,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView title) {
    super(root);
    this.content = content;
    this.leftText = leftText;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static DialogTipsToolBinding bind(@NonNull View view) {
    // Each view is required; a layout without one of these ids fails here and names the id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = view.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = view.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = view.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogTipsToolBinding(view, content, leftText, rightText, title);
    }
    // Reached only through a break, so id is the first missing view, checked in the order content,
    // left_text, right_text, title.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
