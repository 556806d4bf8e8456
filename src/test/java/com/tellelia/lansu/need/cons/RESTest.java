/*
 * Checks, under Robolectric, that RES.isOk answers false and toasts the envelope's msg when code
 * is 1, and answers true with no toast at all when code is 0.
 */
package com.tellelia.lansu.need.cons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies a working Application context, and ShadowToast records each toast shown;
 * the Config makes Robolectric use the plain Application rather than one named in a manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RESTest {

    @Test
    public void errorEnvelopeToastsItsMessageAndSuccessDoesNot() {
        RES<Object> res = new RES<>();
        res.code = 1;
        res.msg = "验证码错误";
        assertFalse(res.isOk(RuntimeEnvironment.getApplication()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Clears the toast from the code 1 check, since otherwise getLatestToast would still
        // return it and the null assertion below would fail.
        ShadowToast.reset();
        res.code = 0;
        assertTrue(res.isOk(RuntimeEnvironment.getApplication()));
        assertNull(ShadowToast.getLatestToast());
    }
}
