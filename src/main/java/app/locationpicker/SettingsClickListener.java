/*
 * Handles a click in a dialog by opening a system settings screen for result and then dismissing
 * the dialog. Before launching, it calls prepareForResult on the fragment's permission fragment.
 */
package app.locationpicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ab.StringBuilderFactory;

public final class SettingsClickListener implements View.OnClickListener
{
    public final boolean openSettings;
    public final LocationPickerFragment fragment;
    public final AlertDialog dialog;

    public SettingsClickListener(final LocationPickerFragment fragment, final AlertDialog dialog) {
        this.openSettings = true;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final boolean openSettings = this.openSettings;
        final LocationPickerFragment fragment = this.fragment;
        final AlertDialog dialog = this.dialog;
        if (openSettings) {
            // Opens the app's details page in the system settings.
            final LocationPermissionFragment viewFragment = fragment.viewFragment;
            // This runs before the launch, so the fragment is prepared before the result returns.
            viewFragment.prepareForResult();
            final FragmentActivity requireActivity = viewFragment.requireActivity();
            // The data URI has the form "package:" followed by this app's package name, which
            // selects this app's details page.
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(StringBuilderFactory.create("package:").append(requireActivity.getPackageName()).toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the settings screen starts in its own
            // task.
            intent.setFlags(268435456);
            // The launch goes through the activity, so the result returns to the activity's
            // onActivityResult with request code 123.
            requireActivity.startActivityForResult(intent, 123);
        }
        else {
            final LocationPermissionFragment viewFragment2 = fragment.viewFragment;
            viewFragment2.prepareForResult();
            final Intent intent2 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            final ComponentActivity requireActivity2 = viewFragment2.requireActivity();
            requireActivity2.startActivityForResult(intent2, 123);
        }
        // The dialog is dismissed after either branch has started its settings screen.
        dialog.dismiss();
    }
}
