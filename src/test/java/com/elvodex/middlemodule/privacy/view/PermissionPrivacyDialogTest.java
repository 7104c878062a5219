/*
 * Shows PermissionPrivacyDialog over a bare AppCompatActivity and checks its contents and both
 * callbacks. The listener records calls in order, so the final assertion proves back arrived
 * before confirm. The dialog must be shown and the main looper idled before getDialog() returns a
 * showing window.
 */
package com.elvodex.middlemodule.privacy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.middlemodule.AppTestBase;
import com.elvodex.middlemodule.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionPrivacyDialogTest extends AppTestBase {

    @Test
    public void showsPermissionsAndContractsAndReachesConfirmAndBack() {
        AppCompatActivity host = open(AppCompatActivity.class);
        List<String> calls = new ArrayList<>();
        PermissionPrivacyDialog dialog = new PermissionPrivacyDialog();
        dialog.setClickListener(new PermissionPrivacyDialog.OnNextStepClick() {
            public void onConfirm() { calls.add("confirm"); }
            public void onBack() { calls.add("back"); }
        });
        dialog.show(host.getSupportFragmentManager(), "permission");
        // The show runs as a fragment transaction on the main looper; without idling, no dialog
        // would exist yet.
        ShadowLooper.idleMainLooper();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());

        RecyclerView list = shown.findViewById(R.id.rly_container);
        // The permission list must hold six rows.
        assertEquals(6, list.getAdapter().getItemCount());
        String contract = ((TextView) shown.findViewById(R.id.tv_contract)).getText().toString();
        assertTrue(contract, contract.contains("《隐私政策协议》") && contract.contains("《注册协议》"));

        // back: the key release reaches onBack and the dialog stays
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Dialog key handling starts tracking the back key on the down event and acts only on a
        // tracked up event, so both are sent.
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shown.isShowing());
        // Confirm dismisses the dialog; the idle lets the dismissal run before isShowing is
        // checked.
        shown.findViewById(R.id.tv_next_step).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("back", "confirm"), calls);
        assertFalse(shown.isShowing());
    }
}
