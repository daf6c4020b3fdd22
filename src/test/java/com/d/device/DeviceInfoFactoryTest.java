/*
 * Checks under Robolectric which provider DeviceInfoFactory returns: a plain Android device gets
 * AndroidDeviceInfo with its id derived from the MAC, and a device with brand Xiaomi gets
 * MiTvDeviceInfo, with its platform read from the global setting mi_platform_id.
 */
package com.d.device;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The factory caches its provider in the static field instance; clearing that field by
     * reflection before each test makes every test choose anew rather than reuse the provider an
     * earlier test built.
     */
    @Before
    public void forgetProvider() throws Exception {
        Field instance = DeviceInfoFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void plainAndroidBoxGetsTheAndroidProvider() {
        DeviceInfo info = DeviceInfoFactory.getDeviceInfo(context);
        assertSame(AndroidDeviceInfo.class, info.getClass());
        assertEquals(DeviceUtils.md5(info.getDeviceMac().getBytes()), info.getDeviceId());
        assertEquals("11002", info.getPlatform()); // no platform property or device_ptf; channel xiaomi
    }

    @Test
    public void miTvGetsTheMiTvProviderAndItsPlatformSetting() {
        ShadowBuild.setBrand("Xiaomi");
        // The int 601 written here must come back from getPlatform as the text "601".
        Settings.Global.putInt(context.getContentResolver(), "mi_platform_id", 601);
        DeviceInfo info = DeviceInfoFactory.getDeviceInfo(context);
        assertSame(MiTvDeviceInfo.class, info.getClass());
        assertEquals("601", info.getPlatform());
        // A second call returns the very same object, proving the factory caches the provider
        // after the first lookup.
        assertSame(info, DeviceInfoFactory.getDeviceInfo(context));
    }
}
