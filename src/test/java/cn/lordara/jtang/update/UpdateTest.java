package cn.lordara.jtang.update;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.login.VersionView;
import cn.lordara.jtang.ui.BasePresenter.version;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.fragment.MySettingFragment;
import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.versionModel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.update.UpdateAppManager;
import cn.lordara.jtang.ui.update.model.UpdateAppBean;
import cn.lordara.jtang.ui.update.service.DownloadService;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.utils.SpUtils;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version check, update download and install, online config and bug report against the backend
 * stand-in. SettingsView is the VersionView that checks for updates here: it does what
 * MySettingFragment.GetVer does, on a plain host screen instead of the settings tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private FragmentActivity activity;

    /** MySettingFragment's VersionView, on a plain host screen. */
    private class SettingsView implements VersionView {
        private final UpdateAppManager updateAppManager = new UpdateAppManager();
        private final UpdateAppBean updateAppBean = new UpdateAppBean();
        KaiSetModel kai;

        @Override
        public void GetVer(versionModel versionModel) {
            if (AppUtils.getAppVersionCode(activity) < versionModel.getData().getVersionCode()) {
                updateAppBean.setNewApkUrl(versionModel.getData().getUrl());
                updateAppBean.setNewVersion(versionModel.getData().getVersion());
                updateAppBean.setNewContent(versionModel.getData().getInfo());
                updateAppBean.setHideDialog(false);
                updateAppBean.setConstraint(versionModel.getData().isForceUpdate());
                updateAppManager.showDialogFragment(activity, updateAppBean);
            } else {
                ToastManager.showToast(activity, "已是最新版");
            }
        }

        @Override
        public void GetKai(KaiSetModel kaiSetModel) {
            kai = kaiSetModel;
        }

        @Override
        public void onNetLoadingFail(boolean fail) {
        }
    }

    @Before
    public void setUp() throws Exception {
        backend();
        UrlConfig.isRunning = false;
        UrlConfig.isShow = false;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private DialogFragment dialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private void checkForUpdate() throws InterruptedException {
        DialogFragment shown = dialog();
        ShadowToast.reset();
        new version(activity).setVersionView(new SettingsView()).GetVer(activity);
        until(() -> dialog() != shown || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() throws Exception {
        checkForUpdate();
        TextView title = dialog().getView().findViewById(R.id.tv_update_title);
        TextView info = dialog().getView().findViewById(R.id.tv_update_info);
        assertEquals("是否升级到1.1版本？", title.getText().toString());
        assertTrue(info.getText().toString().startsWith("1.修复已知问题"));
        assertTrue(UrlConfig.isShow);
    }

    @Test
    public void forcedUpdateFromTheSettingsTabCannotBeClosed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_five).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySettingFragment) {
                ((MySettingFragment) f).GetVer(new Gson().fromJson(
                        "{\"code\":0,\"data\":{\"versionCode\":99,\"version\":\"9.9\",\"forceUpdate\":true}}", versionModel.class));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment forced = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertFalse(forced.isCancelable());
        assertEquals(View.GONE, forced.getView().findViewById(R.id.iv_update_close).getVisibility());
    }

    @Test
    public void sameVersionIsAlreadyNewest() throws Exception {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        checkForUpdate();
        assertEquals("已是最新版", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void secondCheckWhileTheDialogShowsOpensNoSecondDialog() throws Exception {
        checkForUpdate();
        DialogFragment first = dialog();
        checkForUpdate();
        assertEquals("App正在更新中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(first == dialog());
    }

    @Test
    public void updateDownloadsWithProgressAndHandsTheApkToTheInstaller() throws Exception {
        Context app = activity.getApplicationContext();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class),
                Robolectric.buildService(DownloadService.class).create().get().onBind(null));
        checkForUpdate();
        TextView ok = dialog().getView().findViewById(R.id.tv_update_ok);
        List<String> shown = new ArrayList<>();
        ok.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ok.performClick();
        assertTrue(UrlConfig.isRunning);
        until(() -> "安装中".equals(ok.getText().toString()));
        assertTrue(shown.size() > 3 && shown.get(0).startsWith("下载中") && shown.contains("下载中100%"));
        assertFalse(UrlConfig.isRunning);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.lordara.jtang.fileProvider", install.getData().getAuthority());
        File apk = new File(activity.getExternalCacheDir(), "jtang-1.1.apk");
        assertEquals(204800, apk.length());
        until(() -> dialog() == null);
    }

    @Test
    public void onlineConfigStoresTheActivitySwitch() throws Exception {
        assertEquals(-1, SharedPrefsUtil.getTunType(activity, "getActivity"));
        SettingsView view = new SettingsView();
        new version(activity).setVersionView(view).GetKai(activity);
        until(() -> view.kai != null);
        assertEquals(0, SharedPrefsUtil.getTunType(activity, "getActivity"));
    }

    @Test
    public void bugReportUploadsItsFilesToTheBackendAndKeepsThemWhenItIsDown() throws Exception {
        File dir = Files.createTempDirectory("bug").toFile();
        List<String> files = Arrays.asList(new File(dir, "shot.jpg").getPath(),
                new File(dir, "layout.jpg").getPath(), new File(dir, "run.log").getPath());
        for (String f : files) {
            Files.write(new File(f).toPath(), f.getBytes());
        }
        Context context = App.getApp();
        // with the backend unreachable the files stay for the retry
        BackendServer down = BackendServer.start(0);
        down.stop();
        UrlConfig.setBaseUrl(down.url());
        UpdateAppManager.uploadMultiFile(context, files, "运行出错");
        until(() -> (boolean) SpUtils.get(context, "run_bug", false));
        assertTrue(new File(files.get(0)).exists() && new File(files.get(1)).exists());

        UrlConfig.setBaseUrl(BackendServer.shared().url());
        UpdateAppManager.uploadMultiFile(context, files, "运行出错");
        until(() -> !new File(files.get(0)).exists() && !new File(files.get(1)).exists());
        until(() -> !(boolean) SpUtils.get(context, "run_bug", true));
    }
}
