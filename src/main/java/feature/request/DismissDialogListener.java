/*
 * Closes a dialog when one of its buttons is clicked, with the action picked by the type given at
 * construction: type 2 calls cancel(), which on Android also runs any cancel listener before
 * dismissing, and every other value, listed or not, calls dismiss().
 */
package feature.request;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type){
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.cancel();
                break;

            case 3:
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }
}
