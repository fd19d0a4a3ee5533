package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the SDK's own screens that host its fragments (bug report, feature requests). */
public abstract class HostActivity extends AppCompatActivity {
}
