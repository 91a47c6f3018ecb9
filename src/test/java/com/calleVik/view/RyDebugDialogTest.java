/*
 * Robolectric tests of the debug panel, driven by clicking its buttons by view name against the
 * host set up by HostTestBase. They check the version label and a preferences flag, clipboard
 * copies with their section titles, the switch for the test view, saving the report to a file, the
 * log detail dialog, the save failure path and patch loading.
 */
package com.calleVik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.peltetra.means.SPUtils;
import com.peltetra.utils.LogUtil;
import com.rongyao.common.Constant;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.FileUtils;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.common.TinkerHelper;
import com.rongyao.testing.HostTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RyDebugDialogTest extends HostTestBase {
    private RyDebugDialog open() {
        RyDebugDialog dialog = new RyDebugDialog(activity);
        dialog.show();
        return dialog;
    }

    private void click(RyDebugDialog dialog, String name) {
        view(dialog, name).performClick();
        idle();
    }

    @Test
    public void panelShowsVersionCopiesSavesAndShowsLog() throws Exception {
        // Set before opening so the pay address button has a known value to copy.
        Constant.payUrl = "https://pay.example/page";
        RyDebugDialog dialog = open();
        assertEquals("1.0.0--1", ((TextView) view(dialog, "tvVersion")).getText().toString());
        // Opening the panel is expected to store flavor_debug as true in the SDK's preferences
        // file.
        assertTrue(activity.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getBoolean("flavor_debug", false));

        click(dialog, "btnBaseInfo");
        // The panel's copies carry a section title line in front of the content, unlike the
        // multi-click copy in DebugUtils, which copies baseInfo alone.
        assertEquals("基础信息:\n" + DebugUtils.baseInfo(), clipboard());
        assertEquals("基础信息已复制到粘贴板", toast());
        // Shows the panel read the test game's ids instead of empty defaults.
        assertTrue(DebugUtils.baseInfo().contains("gid: 1001"));
        click(dialog, "btnPayUrl");
        assertEquals("支付地址:\nhttps://pay.example/page", clipboard());
        click(dialog, "btnRzsMultil");
        assertTrue(clipboard().startsWith("RZSmultil:\n") && clipboard().contains("isReport=1"));

        click(dialog, "btnOpenDebugView");
        assertTrue(GamePluginHelper.getInstance().showTestView);
        assertEquals("已开启接口Debug弹窗", toast());

        click(dialog, "btnSave");
        assertEquals("保存成功", toast());
        // The report is expected in the external files folder, which exists under Robolectric.
        String saved = new String(Files.readAllBytes(new File(activity.getExternalFilesDir(null), FileUtils.DEBUG_INFO_FILE).toPath()), "UTF-8");
        // The RZSinfo section holds the raw asset text, so the key=value form appears.
        assertTrue(saved.contains("【RZSinfo】") && saved.contains("gid=1001"));

        click(dialog, "btnShowLog");
        // The latest dialog shown must be the detail dialog that the log button opened.
        RyDebugDetailDialog detail = (RyDebugDetailDialog) ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("日志", ((TextView) view(detail, "tvTitle")).getText().toString());
        String log = ((TextView) view(detail, "tvContent")).getText().toString();
        assertEquals(LogUtil.getLogString(), log);
        // The save line from the step above is in the log, which shows that the kept log is shared
        // across the test's steps.
        assertTrue(log.contains("调试信息已保存"));
    }

    @Test
    public void saveReportsFailureWhenTheFileCannotBeWritten() {
        // A folder at the file's path makes opening the file fail, which drives writeFile's false
        // branch.
        assertTrue(new File(activity.getExternalFilesDir(null), FileUtils.DEBUG_INFO_FILE).mkdirs());
        click(open(), "btnSave");
        assertEquals("保存失败", toast());
    }

    @Test
    public void loadPatchHandsTheCachedPatchToTheHotFixLibrary() throws Exception {
        // Written to the external cache, the folder TinkerHelper checks first.
        File patch = new File(activity.getExternalCacheDir(), TinkerHelper.PATCH_FILE);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(patch))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(1);
        }
        click(open(), "btnLoadPatch");
        File received = new File(activity.getFilesDir(), "tinker/patch.apk");
        // Equal lengths show that the library received and copied this very file.
        assertEquals(patch.length(), received.length());
    }
}
