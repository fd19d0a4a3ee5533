package com.instabug.bug.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.R;

import java.util.ArrayList;

import app.diagnostics2.BaseSession;
import app.ui.SurveyView;
import ui.prompt.AnimationProvider;
import ui.prompt.InstabugDialogPresenter;
import ui.prompt.PromptOption;
import ui.prompt.PromptOptionsCallbacks;
import ui.prompt.PromptOptionsFragment;

/**
 * The SDK's prompt: a dialog-like screen listing what the user can send (PromptOptionsFragment).
 * An option with sub-options opens their list; any other option starts its invocation and closes
 * the prompt. The SDK's floating button stays off it (app.wrapper.TagInterface).
 */
public class InstabugDialogActivity extends FragmentActivity
        implements PromptOptionsCallbacks, AnimationProvider, SurveyView, app.wrapper.TagInterface {

    static final String EXTRA_TITLE = "dialog_title";
    static final String EXTRA_SCREENSHOT = "screenshot_uri";
    static final String EXTRA_ATTACHMENTS = "attachments";
    static final String EXTRA_OVERRIDE_TITLE_DESC = "dialog_should_override_title_desc";

    public BaseSession presenter;

    /**
     * The intent that opens the prompt; title, screenshot and attachments may be null. Its callers
     * (the prompt items' invocations) start it from the application context: a new task.
     */
    public static Intent M(Context context, String title, Uri screenshotUri, ArrayList attachments, boolean shouldOverrideTitleDesc) {
        Intent intent = new Intent(context, InstabugDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SCREENSHOT, screenshotUri);
        intent.putExtra(EXTRA_ATTACHMENTS, attachments);
        intent.putExtra(EXTRA_OVERRIDE_TITLE_DESC, shouldOverrideTitleDesc);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The prompt's own theme: a see-through window and the card colour the fragment reads.
        setTheme(R.style.InstabugDialogTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ib_core_lyt_dialog_activity);
        presenter = new InstabugDialogPresenter(this);
        if (savedInstanceState == null) {
            ArrayList<PromptOption> options = ((InstabugDialogPresenter) presenter).getPromptOptions();
            if (options.isEmpty()) {
                Log.w("IBG-BR", "No prompt options are available; the prompt is not shown");
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, PromptOptionsFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_TITLE),
                            getIntent().getBooleanExtra(EXTRA_OVERRIDE_TITLE_DESC, false),
                            options))
                    .commit();
        }
    }

    @Override
    public void onOptionSelected(PromptOption option, View[] sharedViews) {
        if (option == null) {
            return;
        }
        if (option.subOptions != null && !option.subOptions.isEmpty()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container,
                            PromptOptionsFragment.newInstance(option.title, false, option.subOptions))
                    .addToBackStack(String.valueOf(option.itemId))
                    .commit();
            return;
        }
        Uri screenshot = getIntent().getParcelableExtra(EXTRA_SCREENSHOT);
        if (!((InstabugDialogPresenter) presenter).invoke(option, screenshot)) {
            Log.w("IBG-BR", "Prompt option " + option.itemId + " is no longer offered");
        }
        finish();
    }
}
