/*
 * Backs the prompt's list: each row shows an option's title and, when it has one, its description.
 */
package ui.prompt;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.bug.R;

import java.util.ArrayList;

/**
 * Rows of the prompt: each option's title, and its description when it has one.
 */
public final class PromptOptionsAdapter extends BaseAdapter {

    public ArrayList<PromptOption> options = new ArrayList<>();

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public PromptOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the option's itemId, the value InstabugDialogPresenter.invoke compares to
        // each plugin option.
        return options.get(position).itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused instead of inflating the layout again.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_core_lyt_prompt_option_item, parent, false);
        PromptOption option = getItem(position);
        TextView title = row.findViewById(R.id.instabug_prompt_option_title);
        TextView description = row.findViewById(R.id.instabug_prompt_option_description);
        title.setText(option.title);
        // Both branches set visibility because a recycled row may still be hidden from an option
        // without a description; null and empty both count as none.
        if (TextUtils.isEmpty(option.description)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(option.description);
            description.setVisibility(View.VISIBLE);
        }
        return row;
    }
}
