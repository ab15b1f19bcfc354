/*
 * Checks the dp-to-pixel conversions and the screen size under a 360 by 640 dp xhdpi
 * configuration.
 */
package com.velnono.user.auth;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void convertsAndRoundsAtTheScreensDensity() {
        // xhdpi: density 2
        assertEquals(21, AppUtils.dp2px(context, 10.3f));
        assertEquals(5, AppUtils.px2dp(context, 9f));
    }

    @Test
    public void measuresTheScreenInPixels() {
        // 360 dp and 640 dp at density 2 give 720 and 1280 px.
        assertEquals(720, AppUtils.getPhoneWidthPixels(context));
        assertEquals(1280, AppUtils.getPhoneHeightPixels(context));
    }
}
