/*
 * Builds the whole dialog in its constructor from the builder j's fields: a vertical layout of
 * title, message and an end-aligned row with the negative button before the positive, each view
 * hidden when its text is null and recolored only when the builder's matching flag is set;
 * background, cancelability and outside-touch cancel come last.
 */
package L4;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands for material-dialogs 0.9's MaterialDialog (shrunk name L4.m_2), see L4.j: a plain
 * dialog with a title, a message and a row of buttons, built from the builder's settings. A
 * button press goes to the builder's callback (Q5.c positive, Q5.b negative), then closes the
 * dialog, as the library's buttons do by default (its auto-dismiss, which no caller turns off).
 */
public class m_2 extends Dialog {
    public final j builder;
    public final TextView titleView;
    public final TextView contentView;
    public final Button positiveButton;
    public final Button negativeButton;

    public m_2(j builder) {
        super(builder.a);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * builder.a.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(builder.a);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(builder.a);
        titleView.setTextSize(20);
        titleView.setText(builder.b);
        titleView.setVisibility(builder.b == null ? View.GONE : View.VISIBLE);
        if (builder.L) {
            titleView.setTextColor(builder.i);
        }
        root.addView(titleView);
        contentView = new TextView(builder.a);
        contentView.setTextSize(16);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        contentView.setText(builder.k);
        contentView.setVisibility(builder.k == null ? View.GONE : View.VISIBLE);
        if (builder.M) {
            contentView.setTextColor(builder.j);
        }
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(builder.a);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(builder.a);
        negativeButton.setText(builder.m);
        negativeButton.setVisibility(builder.m == null ? View.GONE : View.VISIBLE);
        if (builder.O && builder.p != null) {
            negativeButton.setTextColor(builder.p);
        }
        negativeButton.setOnClickListener(view -> {
            if (builder.s != null) {
                builder.s.b(this);
            }
            dismiss();
        });
        buttons.addView(negativeButton);
        positiveButton = new Button(builder.a);
        positiveButton.setText(builder.l);
        positiveButton.setVisibility(builder.l == null ? View.GONE : View.VISIBLE);
        if (builder.N && builder.o != null) {
            positiveButton.setTextColor(builder.o);
        }
        positiveButton.setOnClickListener(view -> {
            if (builder.s != null) {
                builder.s.c(this);
            }
            dismiss();
        });
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (builder.E != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.E));
        }
        setCancelable(builder.u);
        setCanceledOnTouchOutside(builder.v);
    }
}
