/*
 * A clickable span without an underline. When tapped, it redraws its TextView through TextClamp
 * with the voted flag inverted, then runs the optional callback.
 */
package app.featurerequest.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.util.TextClamp;

public final class VoteClickableSpan extends ClickableSpan {

  public final String id;
  public final String title;
  public final String text;
  public final boolean voted;
  public final Runnable onClicked;

  public final TextView view;

  public final int mode;

  public VoteClickableSpan(TextView view, String id, String title, String text, boolean voted, Runnable onClicked, int mode) {
    this.mode = mode;
    this.view = view;
    this.id = id;
    this.title = title;
    this.text = text;
    this.voted = voted;
    this.onClicked = onClicked;
  }

  @Override
  public void onClick(View widget) {
    switch (mode) {
      case 0:
        // voted is final, so this span always passes the inverse of the value it was built with.
        TextClamp.setExpandableText(view, id, title, text,
                !voted, onClicked);
        if (onClicked != null) {
          onClicked.run();
        }
        break;
      default:
        TextClamp.setExpandableText(view, id, title, text,
                !voted, onClicked);
        if (onClicked != null) {
          onClicked.run();
        }
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // super is not called, so the default link color is not applied and the text keeps the paint's
    // current color; only the underline is turned off.
    ds.setUnderlineText(false);
  }
}
