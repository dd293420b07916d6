/*
 * Sends hand-built fill and save requests to CanopyAutofillService and inspects the replies it
 * gives through its callbacks. The helpers build an AssistStructure for the package com.shop by
 * writing private framework fields through reflection. Each callback is allocated without a
 * constructor and given a proxy binder that records the argument of each onSuccess call in
 * answers, so every test reads the service's reply from that list. The bridge intent behind a
 * returned IntentSender is recovered through Robolectric's shadow of its PendingIntent.
 */
package com.calmelix.canopy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.util.Pair;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CanopyAutofillServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh service and
     * an empty answers list.
     */
    private final CanopyAutofillService service =
            Robolectric.buildService(CanopyAutofillService.class).create().get();
    /**
     * Holds each onSuccess argument in call order; fill() requires exactly one entry.
     */
    private final List<Object> answers = new ArrayList<>();

    private static AssistStructure.ViewNode node(int id, String[] hints, String htmlType,
            AssistStructure.ViewNode... children) {
        AssistStructure.ViewNode node = new AssistStructure.ViewNode();
        // A negative id leaves the node without an autofill id, which these tests use for the
        // plain container root.
        ReflectionHelpers.setField(node, "mAutofillId", id < 0 ? null : new AutofillId(id));
        ReflectionHelpers.setField(node, "mAutofillHints", hints);
        if (htmlType != null) {
            // HtmlInfo is only set when htmlType is given: an input tag with a single attribute,
            // type set to htmlType.
            ReflectionHelpers.setField(node, "mHtmlInfo", new ViewStructure.HtmlInfo() {
                @Override public String getTag() {
                    return "input";
                }

                @Override public List<Pair<String, String>> getAttributes() {
                    return Collections.singletonList(new Pair<>("type", htmlType));
                }
            });
        }
        ReflectionHelpers.setField(node, "mChildren", children);
        return node;
    }

    /**
     * Puts root in the only window of a structure whose activity component is in com.shop, the
     * package the tests expect on the bridge intent.
     */
    private static ArrayList<FillContext> contexts(AssistStructure.ViewNode root) throws Exception {
        AssistStructure structure = new AssistStructure();
        ReflectionHelpers.setField(structure, "mActivityComponent", new ComponentName("com.shop", "com.shop.Login"));
        // Unsafe allocation skips every constructor, so mRoot is set here and the window's other
        // fields keep their default values.
        Object window = unsafe().allocateInstance(AssistStructure.WindowNode.class);
        ReflectionHelpers.setField(window, "mRoot", root);
        ArrayList<Object> windows = new ArrayList<>();
        windows.add(window);
        ReflectionHelpers.setField(structure, "mWindowNodes", windows);
        return new ArrayList<>(Collections.singletonList(new FillContext(1, structure, new AutofillId(1))));
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }

    /**
     * Replaces the callback's mCallback with a proxy of binderType; any method other than
     * onSuccess is ignored and returns null.
     */
    private <T> T callback(Class<T> type, Class<?> binderType) throws Exception {
        T callback = type.cast(unsafe().allocateInstance(type));
        ReflectionHelpers.setField(callback, "mCallback", Proxy.newProxyInstance(
                binderType.getClassLoader(), new Class<?>[] {binderType}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccess")) {
                        answers.add(args[0]);
                    }
                    return null;
                }));
        return callback;
    }

    private FillResponse fill(AssistStructure.ViewNode root) throws Exception {
        FillRequest request = new FillRequest(1, contexts(root), new ArrayList<>(), null, 0, null, null);
        // The service gets no cancellation signal here.
        service.onFillRequest(request, null, callback(FillCallback.class, IFillCallback.class));
        assertEquals(1, answers.size());
        return (FillResponse) answers.get(0);
    }

    /**
     * Unwraps the sender to its PendingIntent and returns the intent Robolectric saved when that
     * PendingIntent was created.
     */
    private static Intent launched(IntentSender sender) {
        PendingIntent pendingIntent = ReflectionHelpers.callInstanceMethod(sender, "getPendingIntent");
        return shadowOf(pendingIntent).getSavedIntent();
    }

    @Test public void fillRequestIsLockedOverUsernameAndPasswordFields() throws Exception {
        AssistStructure.ViewNode email = node(11, new String[] {"emailAddress"}, null);
        AssistStructure.ViewNode password = node(12, null, "PASSWORD");
        AssistStructure.ViewNode secondPassword = node(13, new String[] {"password"}, null);
        // Node 11 is found by its email hint and node 12 by its PASSWORD html type. The second
        // password field, node 13, is expected to be ignored, so only ids 11 and 12 should come
        // back.
        FillResponse response = fill(node(-1, null, null, email, password, secondPassword));

        AutofillId[] ids = {new AutofillId(11), new AutofillId(12)};
        assertArrayEquals(ids, response.getAuthenticationIds());
        SaveInfo saveInfo = response.getSaveInfo();
        // The type is the bitwise OR of the username and password flags, and saving requires the
        // same two ids that lock the fill.
        assertEquals(SaveInfo.SAVE_DATA_TYPE_USERNAME | SaveInfo.SAVE_DATA_TYPE_PASSWORD, saveInfo.getType());
        assertArrayEquals(ids, saveInfo.getRequiredIds());
        Intent bridge = launched(response.getAuthentication());
        assertEquals(AutofillBridgeActivity.class.getName(), bridge.getComponent().getClassName());
        assertEquals("com.shop", bridge.getStringExtra("requesting_package"));
        // With a default of true, this check fails if the extra is missing, so the extra must be
        // present and false.
        assertFalse(bridge.getBooleanExtra("is_save", true));
    }

    // Hints take precedence, and a structure with no recognised field gets no response.
    @Test public void fillRequestWithoutFieldsGetsNull() throws Exception {
        // fill() still requires exactly one onSuccess call, so the null must be an explicit reply
        // and not a missing one.
        assertNull(fill(node(5, new String[] {"phone"}, "text")));
    }

    @Test public void saveRequestHandsOnTheBridgeInSaveMode() throws Exception {
        // The node has no hints and no html type; this test checks only the bridge that the save
        // path hands back.
        SaveRequest request = new SaveRequest(contexts(node(1, null, null)), null, null);
        service.onSaveRequest(request, callback(SaveCallback.class, ISaveCallback.class));
        // On save, the argument to onSuccess is the IntentSender that launches the bridge.
        Intent bridge = launched((IntentSender) answers.get(0));
        assertEquals("com.shop", bridge.getStringExtra("requesting_package"));
        // With a default of false, this passes only when is_save is present and true.
        assertTrue(bridge.getBooleanExtra("is_save", false));
    }
}
