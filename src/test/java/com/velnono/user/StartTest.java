/*
 * Checks that starting MainActivity registers it with HouseUserApplication as both the main and
 * the current activity. It also checks that the plugin answers a known call and reports an unknown
 * one as not implemented.
 */
package com.velnono.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void mainActivityIsKnownAndThePluginAnswersOnTheChannel() {
        assertSame(activity, HouseUserApplication.getInstance().getMainActivity());
        assertSame(activity, HouseUserApplication.getInstance().getCurrentActivity());
        // No secret was given: the environment is not usable.
        assertEquals(false, call("check_env_available", new HashMap<>()));
        assertEquals(NOT_IMPLEMENTED, call("no_such_method", null));
    }

}
