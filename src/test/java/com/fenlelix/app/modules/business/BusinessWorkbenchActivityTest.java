/*
 * Logs in the office admin and builds the workbench before each test. Helpers click a tile and
 * idle the looper, read the next started activity, type a code into the code-entry dialog, and
 * wait for the confirmation dialog. The tests cover where each tile leads, a scanned code reaching
 * the workbench, an empty decode and a refused camera, hand entry, and confirming a write-off
 * followed by a refused second use. Contact details and order statuses come from the stub server's
 * seed data.
 */
package com.fenlelix.app.modules.business;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.business.ui.activity.BusinessFinanceActivity;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderListActivity;
import com.fenlelix.app.modules.business.ui.activity.BusinessWorkbenchActivity;
import com.fenlelix.app.modules.business.ui.activity.QRCodeScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workbench of office "1"'s admin: its tiles, and writing a ticket code off by scan or by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessWorkbenchActivityTest {

    private BusinessWorkbenchActivity bench;

    @Before
    public void setUp() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000002");
        bench = Robolectric.buildActivity(BusinessWorkbenchActivity.class).setup().get();
    }

    private String started() {
        // Each call consumes one started intent, so calls must follow the clicks in order.
        return shadowOf(bench).getNextStartedActivity().getComponent().getClassName();
    }

    private void click(int id) {
        bench.findViewById(id).performClick();
        // Idling runs the posted runnable that turns ButterKnife's clicks back on, so the next
        // click in the same test is not ignored.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the confirmation dialog and answers the contact name it shows. */
    private String contactShown() {
        // Waits until the latest dialog is showing and holds tv_name.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString();
    }

    private void enterCode(String code) {
        // The ll_2 tile opens the code-entry dialog, as the first test checks.
        click(R.id.ll_2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(code);
        // Submitting sends the code to the server, which answers with the confirmation or a
        // refusal.
        dialog.findViewById(R.id.tv_sub_comment).performClick();
    }

    @Test
    public void tilesOpenScanOrdersFinanceAndCodeEntry() {
        click(R.id.ll_1);
        // Each tile check reads its started activity before the next click.
        assertEquals(QRCodeScanActivity.class.getName(), started());
        click(R.id.ll_3);
        assertEquals(BusinessOrderListActivity.class.getName(), started());
        click(R.id.ll_4);
        assertEquals(BusinessFinanceActivity.class.getName(), started());
        click(R.id.ll_2);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_comment).isShown());
    }

    @Test
    public void scannedCodeIsCheckedByTheWorkbench() {
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        // The scan activity finishes, and the check is then handled by the workbench built in
        // setUp.
        assertTrue(((ZXingView) scan.findViewById(R.id.zbarview)).deliverDecodedText("TK9001"));
        assertTrue(scan.isFinishing());
        assertEquals("林小姐", contactShown());
        assertEquals("13900001111", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_number)).getText().toString());
    }

    @Test
    public void emptyDecodeKeepsScanningAndRefusedCameraOpensSettings() {
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        ZXingView view = scan.findViewById(R.id.zbarview);
        // An empty decode shows a toast and leaves the scanner open.
        view.deliverDecodedText("");
        assertEquals(scan.getString(R.string.Invalid_encoding_please_rescan), ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        // The scanner still accepts decodes after an empty one.
        assertTrue(view.deliverDecodedText(""));

        // A camera error leads to a permission request through the RxPermissions fragment;
        // answering it with a denial opens the app's details settings.
        view.reportOpenCameraError();
        scan.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
    }

    @Test
    public void codeEnteredByHandIsChecked() {
        enterCode("TK9002");
        assertEquals("王先生", contactShown());
    }

    @Test
    public void confirmingWritesTheOrderOffAndAUsedCodeIsRefused() {
        // This code belongs to order 9008.
        enterCode("TK9008");
        contactShown();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        String done = bench.getString(R.string.Order_completed);
        TestServer.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Confirming moves the stored order to status "4".
        assertEquals("4", TestServer.start().findBy("orders", "orderId", "9008").get("status").getAsString());

        // A second entry of the same code gets the server's refusal as a toast.
        enterCode("TK9008");
        TestServer.await(() -> "该订单已核销".equals(ShadowToast.getTextOfLatestToast()));
    }
}
