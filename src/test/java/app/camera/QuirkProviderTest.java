/*
 * Exercises QuirkProvider, whose int kind picks what get() builds from its argument. The results
 * cover a quirk registry for a camera, single quirks, legacy frame-rate ranges, camcorder sizes,
 * stream maps, dependency wrappers, task cancellation, and biometric and share texts. Camera
 * characteristics come from Robolectric shadows, and device identity comes from ShadowBuild. Quirk
 * settings live in the static QuirkConfigHolder.INSTANCE, so they are put back after every test.
 */
package app.camera;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;

import app.auth.AuthClient;
import app.biometric.AuthError;
import app.biometric.AuthOptions;
import app.biometric.AuthPlugin;
import app.biometric.EncryptedBlob;
import app.characteristics.CameraInfo;
import app.device.CameraComponent;
import app.device.CameraSource;
import app.device.DeviceSession;
import app.fetch.StateHolder;
import app.futures.CompatImpl;
import app.lang.Done;
import app.plugin.CameraPlugin;
import app.quirks.MissingValue;
import app.quirks.QuirkConfig;
import app.quirks.QuirkConfigHolder;
import app.quirks.QuirkRegistry;
import app.registry.Registry;
import app.registry.RegistryEntry;
import app.scopes.ScopeComponent;
import app.sources.SourceHolder;
import app.sources.StreamConfig;
import app.state.StateSnapshot;
import app.support.SourceOwner;
import app.support.StreamConfigHolder;
import app.tasks.BackgroundTask;
import app.tasks.TaskOwner;
import app.wrappers.SourceWrapper;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class QuirkProviderTest {

    /**
     * Without this reset, the forced settings or the MissingValue from settingsHaveTheFinalSay
     * would change every later registry.
     */
    @After public void defaultSettings() {
        QuirkConfigHolder.INSTANCE.observable.state.set(QuirkConfig.DEFAULT);
    }

    /**
     * A null level or facing leaves that key unset, so tests can model a camera whose
     * characteristics lack it.
     */
    private static CameraInfo camera(Integer level, Integer facing) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(chars);
        if (level != null) shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        if (facing != null) shadow.set(CameraCharacteristics.LENS_FACING, facing);
        return new CameraInfo(chars);
    }

    /**
     * Kind 15 builds the registry, and describe joins the quirk names with " | ".
     */
    private static String quirks(CameraInfo chars) {
        return QuirkRegistry.describe((QuirkRegistry) new QuirkProvider(15, new SourceHolder(chars, null)).get());
    }

    /**
     * Sets the manufacturer, the brand and the model together, because the device checks can read
     * any of them.
     */
    private static void samsung(String model) {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel(model);
    }

    // The registry holds the quirks that the device and camera call for, in block order.
    @Test public void registryFollowsDeviceAndCamera() {
        // Hardware level 1 is FULL and facing 1 is BACK. On the default device only the two
        // session quirks apply.
        assertEquals("CloseCaptureSessionOnVideoQuirk | FinalizeSessionOnCloseQuirk", quirks(camera(1, 1)));

        samsung("SM-A536B");
        // The device codename together with the model selects the device-specific quirks. Level 2
        // is LEGACY and facing 0 is FRONT.
        ShadowBuild.setDevice("a53x");
        assertEquals("AeFpsRangeLegacyQuirk | CamcorderProfileResolutionQuirk | CloseCaptureSessionOnVideoQuirk"
                + " | ConfigureSurfaceToSecondarySessionFailQuirk | FinalizeSessionOnCloseQuirk"
                + " | PreviewOrientationIncorrectQuirk | QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk"
                + " | ImageCaptureFailedWhenVideoCaptureIsBoundQuirk", quirks(camera(2, 0)));
        // Without characteristics nothing is evaluated.
        assertEquals("", quirks(null));
    }

    @Test public void settingsHaveTheFinalSay() {
        // The first set forces AspectRatioLegacyApi21Quirk on and the second forces
        // CloseCaptureSessionOnVideoQuirk off, whatever the device checks decide.
        QuirkConfigHolder.INSTANCE.observable.state.set(new QuirkConfig(true,
                Set.of(AspectRatioLegacyApi21Quirk.class), Set.of(CloseCaptureSessionOnVideoQuirk.class)));
        assertEquals("AspectRatioLegacyApi21Quirk | FinalizeSessionOnCloseQuirk", quirks(camera(1, 1)));

        // A MissingValue in place of a config makes building the registry fail with
        // AssertionError.
        QuirkConfigHolder.INSTANCE.observable.state.set(new MissingValue());
        assertThrows(AssertionError.class, () -> quirks(camera(1, 1)));
    }

    // The ultra-wide quirk of the camera that CompatImpl holds, or null.
    @Test public void ultraWideQuirkOfTheHeldCamera() {
        samsung("SM-S921B");
        // Kind 17 reads the camera held by CompatImpl. On this model a back-facing camera gets the
        // quirk and a front-facing one gets null.
        Object quirk = new QuirkProvider(17, new CompatImpl(new SourceHolder(camera(1, 1), null), null, null)).get();
        assertTrue(quirk instanceof UltraWideFlashCaptureUnderexposureQuirk);
        assertNull(new QuirkProvider(17, new CompatImpl(new SourceHolder(camera(1, 0), null), null, null)).get());
    }

    @SuppressWarnings("unchecked")
    @Test public void legacyFpsRangeIsScaledAndLowest30Wins() {
        CameraInfo chars = camera(2, 1);
        ShadowCameraCharacteristics shadow = Shadow.extract(chars.characteristics);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {
                new Range<>(15000, 30000), new Range<>(24, 30), new Range<>(7, 30), new Range<>(30, 60)});
        assertEquals(new Range<>(7, 30), new QuirkProvider(chars, null).get());

        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {
                new Range<>(15, 15), new Range<>(30, 60)});
        // With only 15-15 and 30-60, no range ends at 30, so the result is null. A camera with no
        // ranges set at all also gives null.
        assertNull(new QuirkProvider(13, chars).get());
        assertNull(new QuirkProvider(13, camera(2, 1)).get());
    }

    @Test public void camcorderResolutionsAreThePrivateFormatSizes() {
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720)).build();
        // Kind 14 lists the map's output sizes for the PRIVATE format. Their order is not
        // asserted, which is why the result is compared as a set.
        List<?> sizes = (List<?>) new QuirkProvider(14, new CamcorderProfileResolutionQuirk(new StreamConfig(map))).get();
        assertEquals(Set.of(new Size(1920, 1080), new Size(1280, 720)), Set.copyOf(sizes));
        // A null map gives an empty list rather than null.
        assertEquals(List.of(), new QuirkProvider(14, new CamcorderProfileResolutionQuirk(new StreamConfig(null))).get());
    }

    @Test public void streamConfigurationMapIsRequired() {
        CameraInfo chars = camera(1, 1);
        // The string argument of assertThrows is only the failure text. Just the exception type is
        // checked, and that type is thrown while no stream map is set.
        assertThrows("Required value was null.", IllegalStateException.class,
                () -> new QuirkProvider(6, new StreamConfigHolder(chars)).get());
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build();
        ((ShadowCameraCharacteristics) Shadow.extract(chars.characteristics))
                .set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        // Once a map is set, the same instance is returned.
        assertSame(map, new QuirkProvider(6, new StreamConfigHolder(chars)).get());
    }

    @Test public void providersBuildOrFetchTheirDependency() {
        Context app = RuntimeEnvironment.getApplication();
        Registry registry = new Registry();
        // Each kind wraps or unwraps its argument, and the asserts check identity, not equal
        // copies.
        assertSame(registry, ((RegistryEntry) new QuirkProvider(2, registry).get()).registry);
        assertSame(app, ((app.components.ContextComponent) new QuirkProvider(3, app).get()).context);
        CameraSource source = new CameraSource();
        assertSame(source, ((SourceWrapper) new QuirkProvider(5, new SourceOwner(source)).get()).source);
        DeviceSession session = new DeviceSession();
        CameraComponent camera = new CameraComponent(() -> session);
        assertSame(camera, new QuirkProvider(16, new ScopeComponent(() -> camera)).get());
        assertSame(session, new QuirkProvider(19, camera).get());
        assertTrue(new QuirkProvider(20, new CameraPlugin(app)).get() instanceof CameraManager);
        StateSnapshot snapshot = new StateSnapshot();
        // Kind -1 maps a StateHolder to the snapshot its supplier returns.
        assertSame(snapshot, new QuirkProvider(-1, new StateHolder(() -> snapshot)).get());
    }

    @Test public void cancelSetsBothFlagsOfARunningTask() {
        TaskOwner owner = new TaskOwner();
        // With no task set, kind 4 still returns Done.
        assertSame(Done.INSTANCE, new QuirkProvider(4, owner).get());
        owner.task = new BackgroundTask();
        assertSame(Done.INSTANCE, new QuirkProvider(4, owner).get());
        // Cancelling sets both flags, and the task then reports that it is not running.
        assertTrue(owner.task.cancelled.get() && owner.task.stopped.get());
        assertFalse(owner.task.isRunning());
    }

    @Test public void authClientForTheApplicationContext() {
        AuthPlugin plugin = new AuthPlugin();
        // As above, the string is failure text. Only the exception type is checked, and it is
        // thrown while applicationContext is unset.
        assertThrows("lateinit property applicationContext has not been initialized",
                kotlin.UninitializedPropertyAccessException.class, () -> new QuirkProvider(8, plugin).get());
        plugin.applicationContext = RuntimeEnvironment.getApplication();
        AuthClient client = (AuthClient) new QuirkProvider(8, plugin).get();
        assertSame(plugin.applicationContext, client.contextAction.context);
        assertEquals(12, client.contextAction.kind);
    }

    @Test public void biometricTexts() {
        // The byte count in the message comes from the blob's array length.
        assertEquals("Successfully written 5 bytes.", new QuirkProvider(7, new EncryptedBlob(new byte[5])).get());
        assertEquals("AuthError: FAILED", new QuirkProvider(9, AuthError.FAILED).get());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("Got attached to activity which is not a FragmentActivity: " + activity,
                new QuirkProvider(10, activity).get());
        assertEquals("Authenticating without cipher. prompt=unlock", new QuirkProvider(11, new AuthOptions("prompt=unlock")).get());
        assertEquals("onAuthenticationSucceeded(AuthResult(cryptoObject=null, authenticationType=2))",
                new QuirkProvider(12, new n.AuthenticationResult(null, 2)).get());
    }

    @Test public void shareAuthorityPrefersTheActivity() {
        ShareHost host = new ShareHost();
        host.context = RuntimeEnvironment.getApplication();
        // The authority is the same whether it comes from the application context or from the
        // activity. With context cleared, it can only come from the activity.
        assertEquals("com.calmelix.canopy.flutter.share_provider", new QuirkProvider(18, host).get());
        host.activity = Robolectric.buildActivity(Activity.class).get();
        host.context = null;
        assertEquals("com.calmelix.canopy.flutter.share_provider", new QuirkProvider(18, host).get());
    }
}
