/*
 * Supplies values on demand through one ValueProvider whose get() switches on an integer kind
 * fixed at construction and casts the stored value to the type that branch expects. Most branches
 * are short: they unwrap a provider, wrap an object, cancel a running task, read a camera
 * characteristic, or format a log or status message. The largest branch builds the camera quirk
 * registry. It reads quirk settings from a shared observable, tests build fields and camera
 * characteristics block by block, and lets those settings decide which quirk objects go into the
 * list. Nothing changes after construction, so the same instance gives the same kind of result on
 * every call.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;

import app.auth.AuthClient;
import app.auth.AuthResult;
import app.biometric.AuthError;
import app.biometric.AuthOptions;
import app.biometric.AuthPlugin;
import app.biometric.EncryptedBlob;
import app.characteristics.CameraInfo;
import app.characteristics.CameraInfoHelper;
import cb.NullSafeStrings;
import app.collections.EmptyList;
import app.components.ContextComponent;
import app.device.CameraComponent;
import app.device.CameraSource;
import app.device.DeviceSession;
import app.errors.Errors;
import app.executors.ExecutorProvider;
import app.factories.ContextAction;
import app.fetch.PendingRequest;
import app.fetch.StateHolder;
import app.functions.ValueProvider;
import app.futures.CompatImpl;
import app.futures.Futures;
import app.futures.SettledFuture;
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
import app.state.StateSnapshot;
import app.support.SourceOwner;
import app.support.StreamConfigHolder;
import app.support.Texts;
import app.tasks.BackgroundTask;
import app.tasks.TaskOwner;
import app.text.QuoteStrings;
import app.util.ErrorLog;
import app.util.TemplateRecordDevices;
import app.util.VideoBindDevices;
import app.util.VideoSnapshotDevices;
import app.wrappers.SourceWrapper;

import java.util.concurrent.atomic.AtomicReference;

// Lazily produces one of several values; {@code kind} selects which.
public final class QuirkProvider implements ValueProvider {
    /**
     * Selects the branch of get(). Kinds 0 to 20 have their own cases, and any other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * Input for the selected branch. Its runtime type must match the cast that branch makes, or
     * get() fails with ClassCastException; for example kind 3 needs a Context and kind 15 a
     * SourceHolder.
     */
    public final Object value;

    /**
     * Fixes kind 13, the target-fps-range branch, with the characteristics as its input; the quirk
     * argument only selects this overload and is not stored.
     */
    public QuirkProvider(CameraInfo characteristics, androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk quirk) {
        this.kind = 13;
        this.value = characteristics;
    }

    /**
     * General form: the caller pairs a kind with an input of the matching type, and nothing here
     * checks that they agree.
     */
    public QuirkProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Each call runs the branch anew, so branches that build objects return a fresh instance per
     * call. The exceptions are the shared singletons returned or added by kinds 4 and 15.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            // Two-level provider: the stored ValueProvider is asked for its value, and that value
            // must be a Handler for the cast to succeed.
            case 0: return (Handler) ((ValueProvider) value).get();
            case 1: {
                // Delegates straight to the ExecutorProvider, so the result is whatever that
                // provider returns on this call.
                ExecutorProvider delegate = (ExecutorProvider) value;
                return delegate.get();
            }
            case 2: {
                Registry repo = (Registry) value;
                // Wraps the registry in a new RegistryEntry per call, so callers do not share
                // entries.
                return new RegistryEntry(repo);
            }
            case 3: {
                Context context = (Context) value;
                return new ContextComponent(context);
            }
            case 4: {
                TaskOwner repo = (TaskOwner) value;
                BackgroundTask scope = repo.task;
                // Cancels a task only while it reports running: both flags are set so code polling
                // either one sees the stop. With no task, or a task already finished, nothing is
                // changed.
                if (scope != null && scope.isRunning()) {
                    scope.cancelled.set(true);
                    scope.stopped.set(true);
                }
                // Returns the same marker whether or not a task was cancelled, so callers cannot
                // tell the two cases apart from the result.
                return Done.INSTANCE;
            }
            case 5: {
                SourceOwner repo = (SourceOwner) value;
                CameraSource source = repo.source;
                // Reads the owner's current source at call time, so a later change to repo.source
                // affects only later calls.
                return new SourceWrapper(source);
            }
            case 6: {
                StreamConfigHolder repo = (StreamConfigHolder) value;
                CameraInfo chars = repo.characteristics;
                CameraCharacteristics.Key key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                // The characteristics object is read through PendingRequest.get with the
                // stream-configuration-map key, so the cast requires the CameraInfo to be a
                // PendingRequest.
                Object m = ((PendingRequest) chars).get(key);
                if (m != null) return (StreamConfigurationMap) m;
                // When the map is absent, Errors.illegalState receives the message; the null
                // return after it is reached only if that call returns.
                Errors.illegalState("Required value was null.");
                return null;
            }
            case 7: {
                EncryptedBlob result = (EncryptedBlob) value;
                // The message is built from the byte count of result.data and two text pieces via
                // Texts.concat; a null data array fails here with NullPointerException.
                return Texts.concat(result.data.length, "Successfully written ", " bytes.");
            }
            case 8: {
                AuthPlugin repo = (AuthPlugin) value;
                Context applicationContext = repo.applicationContext;
                // The plugin's application context must be set before this kind is requested.
                if (applicationContext == null) {
                    NullSafeStrings.throwUninitialized("applicationContext");
                    // Reached only if throwUninitialized returns; throwing null then raises
                    // NullPointerException, so the method never continues with a null context.
                    throw null;
                }
                // The client gets a context action built on the application context, not an
                // activity context.
                ContextAction provider = new ContextAction(applicationContext, 12);
                return new AuthClient(provider);
            }
            // Kinds 9 to 12 build log texts; string concatenation uses the object's toString(),
            // and a null input prints as "null" instead of failing.
            case 9: return "AuthError: " + (AuthError) value;
            case 10: return "Got attached to activity which is not a FragmentActivity: " + (Activity) value;
            // Prefixing is delegated to Texts.prefixed with the options' details and a fixed
            // lead-in.
            case 11: return Texts.prefixed(((AuthOptions) value).details, "Authenticating without cipher. ");
            case 12: return "onAuthenticationSucceeded(" + (AuthResult) value + ")";
            case 13: {
                // Ranges reported in thousandths are scaled down; picks the 30 fps range
                // with the lowest lower bound.
                CameraInfo chars = (CameraInfo) value;
                // CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES lists the frame-rate ranges the
                // auto-exposure routine can target.
                CameraCharacteristics.Key<Range<Integer>[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                Range<Integer>[] ranges = (Range<Integer>[]) ((PendingRequest) chars).get(key);
                // A missing or empty list yields null, which is also the result when no range ends
                // at 30 after correction.
                if (ranges == null || ranges.length == 0) {
                    return null;
                }
                Range<Integer> result = null;
                for (Range<Integer> range : ranges) {
                    int upper = (int) range.getUpper();
                    int lower = (int) range.getLower();
                    // Each bound is scaled on its own, so a mixed range also normalises: [15000,
                    // 30000] becomes [15, 30], and [7, 30000] becomes [7, 30]. Values below 1000
                    // pass through unchanged.
                    Integer correctedUpper = (upper >= 1000) ? Integer.valueOf(upper / 1000) : Integer.valueOf((int) range.getUpper());
                    Integer correctedLower = (lower >= 1000) ? Integer.valueOf(lower / 1000) : Integer.valueOf((int) range.getLower());
                    Range<Integer> correctedRange = new Range<>(correctedLower, correctedUpper);
                    Integer upper2 = correctedRange.getUpper();
                    // Only the corrected upper bound is compared; a range such as [24, 60] is
                    // skipped even though it contains 30.
                    if (upper2 != null && upper2 == 30) {
                        // With [15, 30] and [30, 30] reported, the first sets result; the second
                        // has lower 30, which is not below 15, so [15, 30] stays. On equal lower
                        // bounds the earlier range is kept.
                        if (result == null || (int) correctedRange.getLower() < (int) result.getLower()) {
                            result = correctedRange;
                        }
                    }
                }
                return result;
            }
            case 14: {
                CamcorderProfileResolutionQuirk repo = (CamcorderProfileResolutionQuirk) value;
                // The stored object repo.a is asked for output sizes of ImageFormat.PRIVATE, the
                // format used for surfaces whose layout the camera and consumer pick.
                Size[] sizes = repo.a.getOutputSizes(ImageFormat.PRIVATE);
                java.util.List result;
                // A null size array becomes EmptyList.INSTANCE, so callers get a list in both
                // cases. The non-empty case is a fixed-size view over the array, so it cannot be
                // resized.
                if (sizes != null) {
                    result = java.util.Arrays.asList(sizes);
                } else {
                    result = EmptyList.INSTANCE;
                }
                // The toString() call runs only when the "CXCP" tag is loggable, keeping the
                // formatting cost off the normal path.
                if (ErrorLog.isLoggable("CXCP")) {
                    result.toString();
                }
                return result;
            }
            case 15: {
                SourceHolder holder = (SourceHolder) value;
                QuirkConfigHolder repo = QuirkConfigHolder.INSTANCE;
                // The settings come from a shared observable read at call time, so a change there
                // affects registries built afterwards but not ones already built.
                Object v = ((AtomicReference) repo.observable.state).get();
                QuirkConfig settings;
                try {
                    // A MissingValue state is replaced by a SettledFuture built with (1, null);
                    // any other state is wrapped by Futures.immediate. Calling get() on either
                    // supplies the settings used by every block below.
                    settings = (QuirkConfig) (v instanceof MissingValue ? new SettledFuture(1, null) : Futures.immediate(v)).get();
                } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                    // The checked exceptions from get() are rethrown as AssertionError, so this
                    // branch declares no checked exception.
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }

                // Quirks are added in block order, so the registry's list order follows the
                // sequence of blocks below.
                java.util.ArrayList quirks = new java.util.ArrayList();
                CameraInfo chars = holder.characteristics;
                // Without characteristics no block can run, so an empty registry is returned after
                // a trace call instead of failing on a null lookup.
                if (chars == null) {
                    ErrorLog.trace();
                    return new QuirkRegistry(quirks);
                }
                boolean ok;

                // AeFpsRangeLegacyQuirk
                {
                    CameraInfoHelper q = CameraInfo.HELPER;
                    q.getClass();
                    // In every block, the computed condition is the device's default and
                    // settings.shouldEnable makes the final choice, so settings can turn a quirk
                    // on or off regardless of the device test. Here the default is the
                    // legacy-hardware check.
                    if (settings.shouldEnable(AeFpsRangeLegacyQuirk.class, CameraInfoHelper.isLegacyDevice(chars))) {
                        quirks.add(new AeFpsRangeLegacyQuirk(chars));
                    }
                }

                // AfRegionFlipHorizontallyQuirk
                {
                    String manufacturer = Build.MANUFACTURER;
                    // The manufacturer test is case-insensitive, and brand is tried when the
                    // manufacturer differs, so either field can match.
                    if (manufacturer.equalsIgnoreCase("Samsung")) {
                        ok = true;
                    } else {
                        String brand = Build.BRAND;
                        ok = brand.equalsIgnoreCase("Samsung");
                    }
                    if (ok) {
                        // From API 33 (TIRAMISU) the condition is false for every camera, and
                        // LENS_FACING is not read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ok = false;
                        } else {
                            CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                            java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                            if (rawFacing != null) {
                                int facing = ((Integer) rawFacing).intValue();
                                // LENS_FACING_FRONT is 0 in the Camera2 API, so only front cameras
                                // qualify; a camera that does not report facing is treated as not
                                // matching.
                                ok = facing == 0;
                            } else {
                                ok = false;
                            }
                        }
                    }
                    if (settings.shouldEnable(AfRegionFlipHorizontallyQuirk.class, ok)) {
                        quirks.add(new AfRegionFlipHorizontallyQuirk());
                    }
                }

                // AspectRatioLegacyApi21Quirk: the legacy check runs, but the quirk is not requested.
                {
                    CameraInfoHelper.isLegacyDevice(chars);
                    if (settings.shouldEnable(AspectRatioLegacyApi21Quirk.class, false)) {
                        quirks.add(new AspectRatioLegacyApi21Quirk());
                    }
                }

                // CamcorderProfileResolutionQuirk
                {
                    // The quirk is created with the holder's stream configuration, which the
                    // kind-14 branch reads sizes from through its repo.a field.
                    if (settings.shouldEnable(CamcorderProfileResolutionQuirk.class, CameraInfoHelper.isLegacyDevice(chars))) {
                        quirks.add(new CamcorderProfileResolutionQuirk(holder.streamConfig));
                    }
                }

                // CameraNoResponseWhenEnablingFlashQuirk
                {
                    // Model lists are compared after upper- or lower-casing with Locale.ROOT, so
                    // the match does not vary with the device's language; the case used here must
                    // match how the list entries are stored.
                    java.util.List list = CameraNoResponseWhenEnablingFlashQuirk.a;
                    String model = Build.MODEL;
                    String upper = model.toUpperCase(java.util.Locale.ROOT);
                    if (list.contains(upper)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            // LENS_FACING_BACK is 1 in the Camera2 API, so this quirk targets back
                            // cameras of the listed models.
                            ok = facing == 1;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(CameraNoResponseWhenEnablingFlashQuirk.class, ok)) {
                        quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                }

                // CaptureSessionStuckQuirk
                if (settings.shouldEnable(CaptureSessionStuckQuirk.class, false)) {
                    quirks.add(new CaptureSessionStuckQuirk());
                }

                // CloseCaptureSessionOnVideoQuirk
                if (settings.shouldEnable(CloseCaptureSessionOnVideoQuirk.class, true)) {
                    quirks.add(new CloseCaptureSessionOnVideoQuirk());
                }

                // ConfigureSurfaceToSecondarySessionFailQuirk
                {
                    // The default follows the legacy-hardware check, so full and higher hardware
                    // levels leave this quirk off unless the settings enable it.
                    if (settings.shouldEnable(ConfigureSurfaceToSecondarySessionFailQuirk.class, CameraInfoHelper.isLegacyDevice(chars))) {
                        quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                }

                // FinalizeSessionOnCloseQuirk
                if (settings.shouldEnable(FinalizeSessionOnCloseQuirk.class, true)) {
                    quirks.add(new FinalizeSessionOnCloseQuirk());
                }

                // FlashTooSlowQuirk: only the first matching model entry is checked.
                {
                    // The model is tested with QuoteStrings.contains against each pattern, so a
                    // pattern can match part of a longer model name.
                    java.util.Iterator iter = FlashTooSlowQuirk.a.iterator();
                    while (true) {
                        if (!iter.hasNext()) {
                            ok = false;
                            break;
                        }
                        String pattern = (String) iter.next();
                        String model = Build.MODEL;
                        String upper = model.toUpperCase(java.util.Locale.ROOT);
                        // Patterns that do not match are skipped; the loop stops at the first
                        // match, whose lens facing sets the result, and an exhausted list sets
                        // false.
                        if (!QuoteStrings.contains(upper, pattern, false)) {
                            continue;
                        } else {
                            CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                            java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                            if (rawFacing != null) {
                                int facing = ((Integer) rawFacing).intValue();
                                ok = facing == 1;
                            } else {
                                ok = false;
                            }
                            break;
                        }
                    }
                    if (settings.shouldEnable(FlashTooSlowQuirk.class, ok)) {
                        quirks.add(new FlashTooSlowQuirk());
                    }
                }

                // ImageCaptureFailWithAutoFlashQuirk
                {
                    java.util.List modelList = ImageCaptureFailWithAutoFlashQuirk.a;
                    String model = Build.MODEL;
                    // This list is compared against the lower-cased model with exact list
                    // membership, not substring matching.
                    String normalized = model.toLowerCase(java.util.Locale.ROOT);
                    if (modelList.contains(normalized)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 0;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(ImageCaptureFailWithAutoFlashQuirk.class, ok)) {
                        quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                }

                // ImageCaptureFlashNotFireQuirk
                {
                    java.util.List list1 = ImageCaptureFlashNotFireQuirk.b;
                    String model = Build.MODEL;
                    String normalized = model.toLowerCase(java.util.Locale.ROOT);
                    // The first test needs a listed model and a front camera.
                    if (list1.contains(normalized)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 0;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    java.util.List list2 = ImageCaptureFlashNotFireQuirk.a;
                    String normalized2 = model.toLowerCase(java.util.Locale.ROOT);
                    // The second list matches on model alone, with no facing check. So the default
                    // is true for a front camera of a model in list b, or for any camera of a
                    // model in list a.
                    boolean any = ok;
                    if (!any) {
                        any = list2.contains(normalized2);
                    }
                    if (settings.shouldEnable(ImageCaptureFlashNotFireQuirk.class, any)) {
                        quirks.add(new ImageCaptureFlashNotFireQuirk());
                    }
                }

                // ImageCaptureWashedOutImageQuirk
                {
                    java.util.List list = ImageCaptureWashedOutImageQuirk.a;
                    String model = Build.MODEL;
                    String upper = model.toUpperCase(java.util.Locale.ROOT);
                    // Upper-cased model, exact membership, then a back-camera check.
                    if (list.contains(upper)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 1;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(ImageCaptureWashedOutImageQuirk.class, ok)) {
                        quirks.add(new ImageCaptureWashedOutImageQuirk());
                    }
                }

                // ImageCaptureWithFlashUnderexposureQuirk
                {
                    java.util.List list = ImageCaptureWithFlashUnderexposureQuirk.a;
                    String model = Build.MODEL;
                    String normalized = model.toLowerCase(java.util.Locale.ROOT);
                    // Same shape as the block above but with a lower-cased model, so this list
                    // must hold lower-case entries to match.
                    if (list.contains(normalized)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 1;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(ImageCaptureWithFlashUnderexposureQuirk.class, ok)) {
                        quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                }

                // JpegHalCorruptImageQuirk
                {
                    java.util.List list = JpegHalCorruptImageQuirk.a;
                    String device = Build.DEVICE;
                    String normalized = device.toLowerCase(java.util.Locale.ROOT);
                    // Keyed on Build.DEVICE rather than Build.MODEL, and no camera characteristic
                    // is consulted, so every camera on a matching device gets the same default.
                    ok = list.contains(normalized);
                    if (settings.shouldEnable(JpegHalCorruptImageQuirk.class, ok)) {
                        quirks.add(new JpegHalCorruptImageQuirk());
                    }
                }

                // JpegCaptureDownsizingQuirk
                {
                    // The object read from JpegCaptureDownsizingQuirk.a is what gets added below,
                    // so registries built by this branch share that one instance rather than each
                    // holding a new one.
                    JpegCaptureDownsizingQuirk singleton = JpegCaptureDownsizingQuirk.a;
                    java.util.Set set = JpegCaptureDownsizingQuirk.b;
                    String model = Build.MODEL;
                    String normalized = model.toLowerCase(java.util.Locale.ROOT);
                    if (set.contains(normalized)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 0;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(JpegCaptureDownsizingQuirk.class, ok)) {
                        quirks.add(singleton);
                    }
                }

                // PreviewOrientationIncorrectQuirk
                {
                    CameraInfoHelper q = CameraInfo.HELPER;
                    q.getClass();
                    // Another block whose default is the legacy-hardware check alone.
                    if (settings.shouldEnable(PreviewOrientationIncorrectQuirk.class, CameraInfoHelper.isLegacyDevice(chars))) {
                        quirks.add(new PreviewOrientationIncorrectQuirk());
                    }
                }

                // TextureViewIsClosedQuirk
                if (settings.shouldEnable(TextureViewIsClosedQuirk.class, false)) {
                    quirks.add(new TextureViewIsClosedQuirk());
                }

                // TorchFlashRequiredFor3aUpdateQuirk: only the first matching model entry is checked.
                {
                    java.util.ArrayList list = TorchFlashRequiredFor3aUpdateQuirk.a;
                    java.util.Iterator it = list.iterator();
                    ok = false;
                    while (it.hasNext()) {
                        String pattern = (String) it.next();
                        String model = Build.MODEL;
                        String upper = model.toUpperCase(java.util.Locale.ROOT);
                        // Unlike the other pattern loops, this one needs exact equality with the
                        // upper-cased model, so partial model names do not match.
                        if (upper.equals(pattern)) {
                            CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                            java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                            if (rawFacing != null) {
                                int facing = ((Integer) rawFacing).intValue();
                                // A matching model counts only for its front cameras; the loop
                                // then stops.
                                ok = facing == 0;
                            } else {
                                ok = false;
                            }
                            break;
                        }
                    }
                    if (settings.shouldEnable(TorchFlashRequiredFor3aUpdateQuirk.class, ok)) {
                        quirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                }

                // YuvImageOnePixelShiftQuirk
                {
                    String mfr = Build.MANUFACTURER;
                    // The default is true only for a fixed set of manufacturer-or-brand and model
                    // pairs, all compared case-insensitively. Each pair checks manufacturer and
                    // brand, so a device sold under a different brand can still match.
                    if ((mfr.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "MotoG3".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-G532F".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J700F".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-A920F".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J415F".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if (mfr.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi")) {
                        ok = "Mi A1".equalsIgnoreCase(Build.MODEL);
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(YuvImageOnePixelShiftQuirk.class, ok)) {
                        quirks.add(new YuvImageOnePixelShiftQuirk());
                    }
                }

                // PreviewStretchWhenVideoCaptureIsBoundQuirk
                {
                    // Same pair-matching shape as the block above, with its own pairs.
                    // Case-insensitive comparison makes the mixed-case model literals match
                    // whatever casing Build.MODEL reports.
                    String mfr = Build.MANUFACTURER;
                    if ((mfr.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) && "HUAWEI ALE-L04".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j320f".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j700f".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j111f".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if ((mfr.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo")) && "A37F".equalsIgnoreCase(Build.MODEL)) {
                        ok = true;
                    } else if (mfr.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) {
                        ok = "sm-j510fn".equalsIgnoreCase(Build.MODEL);
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, ok)) {
                        quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                }

                // PreviewDelayWhenVideoCaptureIsBoundQuirk
                {
                    String mfr = Build.MANUFACTURER;
                    // The default depends only on manufacturer or brand, not on model or camera.
                    if (mfr.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) {
                        ok = true;
                    } else {
                        String brand = Build.BRAND;
                        ok = brand.equalsIgnoreCase("Huawei");
                    }
                    if (settings.shouldEnable(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, ok)) {
                        quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                }

                // QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk
                {
                    String mfr = Build.MANUFACTURER;
                    if (mfr.equalsIgnoreCase("Samsung")) {
                        ok = true;
                    } else {
                        String brand = Build.BRAND;
                        ok = brand.equalsIgnoreCase("Samsung");
                    }
                    // The legacy check runs only after the manufacturer-or-brand test passes, so
                    // both must hold for a true default.
                    if (ok) {
                        CameraInfoHelper q2 = CameraInfo.HELPER;
                        q2.getClass();
                        ok = CameraInfoHelper.isLegacyDevice(chars);
                    }
                    if (settings.shouldEnable(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, ok)) {
                        quirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                }

                // ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
                {
                    // Any one of the four vendor checks makes the default true without running the
                    // later tests.
                    if (!VideoBindDevices.matchesFirstVendor() && !VideoBindDevices.matchesSecondVendor()
                            && !VideoBindDevices.matchesThirdVendor() && !VideoBindDevices.matchesFourthVendor()) {
                        String model = Build.MODEL;
                        // The else branch is taken only for that one model on API 29 (Q); the same
                        // model on another release falls into the checks below.
                        if (!"pixel 4 xl".equalsIgnoreCase(model) || Build.VERSION_CODES.Q != Build.VERSION.SDK_INT) {
                            ok = (Build.MANUFACTURER.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola"))
                                    && "moto e13".equalsIgnoreCase(model);
                            if (!ok) {
                                String mfr = Build.MANUFACTURER;
                                if (!mfr.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
                                    ok = false;
                                } else {
                                    String device = Build.DEVICE;
                                    // For matching manufacturer or brand, the device codename must
                                    // equal one of two values, compared case-insensitively.
                                    if (!"gta8".equalsIgnoreCase(device) && !"gta8wifi".equalsIgnoreCase(device)) {
                                        ok = false;
                                    } else {
                                        ok = true;
                                    }
                                }
                            }
                            if (!ok) {
                                String mfr = Build.MANUFACTURER;
                                if (!mfr.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
                                    ok = false;
                                } else {
                                    // Uses QuoteStrings.contains on the original-case model, so
                                    // the prefix can match any model whose name contains it.
                                    ok = QuoteStrings.contains(model, "SM-A536", false);
                                }
                            }
                            if (!ok) {
                                // The last fallback reuses the check that the video-snapshot block
                                // below also consults, so a device it matches gets a true default
                                // for both quirks.
                                ok = VideoSnapshotDevices.isAffected();
                            }
                        } else {
                            ok = true;
                        }
                    } else {
                        ok = true;
                    }
                    if (settings.shouldEnable(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, ok)) {
                        quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                }

                // TemporalNoiseQuirk
                {
                    String model = Build.MODEL;
                    // One exact model name, compared case-insensitively, then restricted to front
                    // cameras.
                    if ("Pixel 8".equalsIgnoreCase(model)) {
                        CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                        java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                        if (rawFacing != null) {
                            int facing = ((Integer) rawFacing).intValue();
                            ok = facing == 0;
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    if (settings.shouldEnable(TemporalNoiseQuirk.class, ok)) {
                        quirks.add(new TemporalNoiseQuirk());
                    }
                }

                // ImageCaptureFailedForVideoSnapshotQuirk
                {
                    java.util.Set set = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    String model = Build.MODEL;
                    String normalized = model.toLowerCase(java.util.Locale.ROOT);
                    // Three independent routes give a true default: list membership of the
                    // lower-cased model, the shared video-snapshot check, or a
                    // manufacturer-or-brand and model pair.
                    if (set.contains(normalized)) {
                        ok = true;
                    } else if (VideoSnapshotDevices.isAffected()) {
                        ok = true;
                    } else {
                        String mfr = Build.MANUFACTURER;
                        if (mfr.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) {
                            ok = "FIG-LX1".equalsIgnoreCase(model);
                        } else {
                            ok = false;
                        }
                    }
                    if (settings.shouldEnable(ImageCaptureFailedForVideoSnapshotQuirk.class, ok)) {
                        quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                }

                // AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
                {
                    // The default comes entirely from TemplateRecordDevices.isAffected(); no
                    // camera characteristic is consulted.
                    boolean abnormal = TemplateRecordDevices.isAffected();
                    if (settings.shouldEnable(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, abnormal)) {
                        quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                }

                // UltraWideFlashCaptureUnderexposureQuirk: only the first matching model entry is checked.
                {
                    java.util.List list = UltraWideFlashCaptureUnderexposureQuirk.a;
                    java.util.Iterator iter = list.iterator();
                    boolean found = false;
                    while (iter.hasNext()) {
                        String candidate = (String) iter.next();
                        String model = Build.MODEL;
                        String normalized = model.toLowerCase(java.util.Locale.ROOT);
                        // Lower-cased model tested with QuoteStrings.contains, so list entries
                        // must be lower case and can be partial names.
                        if (QuoteStrings.contains(normalized, candidate, false)) {
                            CameraCharacteristics.Key lensFacing = CameraCharacteristics.LENS_FACING;
                            java.lang.Object rawFacing = ((PendingRequest) chars).get(lensFacing);
                            if (rawFacing != null) {
                                int facing = ((Integer) rawFacing).intValue();
                                // Back cameras only; found starts false, so an empty list or no
                                // matching entry leaves the default false.
                                found = facing == 1;
                            } else {
                                found = false;
                            }
                            break;
                        }
                    }
                    ok = found;
                    if (settings.shouldEnable(UltraWideFlashCaptureUnderexposureQuirk.class, ok)) {
                        quirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                }

                // The registry wraps the list in the order the blocks added to it; when no quirk
                // is enabled it holds an empty list.
                QuirkRegistry result = new QuirkRegistry(quirks);
                "camera2 CameraQuirks = ".concat(QuirkRegistry.describe(result));
                ErrorLog.debug("CameraQuirks");
                return result;
            }
            case 16: {
                // Fetched from the scope's camera provider on every call, so the result is
                // whatever that provider returns at that moment.
                CameraComponent cameraRepo = (CameraComponent) ((ScopeComponent) value).cameraProvider.get();
                return cameraRepo;
            }
            case 17: {
                CompatImpl impl = (CompatImpl) value;
                // The target's quirk registry is queried for
                // UltraWideFlashCaptureUnderexposureQuirk, the last quirk the kind-15 branch may
                // add, so the result depends on that branch's decision for this camera.
                return ((SourceHolder) impl.target).getQuirks().get(UltraWideFlashCaptureUnderexposureQuirk.class);
            }
            case 18: {
                ShareHost repo = (ShareHost) value;
                // Prefer the activity when one is attached, else the stored context.
                Context activity = repo.activity;
                // Both fields null would make getPackageName fail with NullPointerException.
                Context preferred = (activity != null) ? activity : repo.context;
                // The package name gets a fixed suffix: a package p yields
                // "p.flutter.share_provider". Activity and application context report the same
                // package, so the choice of context does not change the string.
                return preferred.getPackageName() + ".flutter.share_provider";
            }
            case 19: {
                CameraComponent repo = (CameraComponent) value;
                // Asks the component's session provider for the session each time, with no caching
                // here.
                return (DeviceSession) repo.sessionProvider.get();
            }
            case 20: {
                CameraPlugin repo = (CameraPlugin) value;
                // getSystemService with CAMERA_SERVICE returns the platform CameraManager; the
                // cast fails only if a different object is returned.
                Object systemService = repo.context.getSystemService(Context.CAMERA_SERVICE);
                return (CameraManager) systemService;
            }
            default: {
                // Any kind outside 0 to 20 lands here, so a mistyped kind shows up as a
                // ClassCastException when value is not a StateHolder.
                StateHolder repo = (StateHolder) value;
                return (StateSnapshot) repo.stateProvider.get();
            }
        }
    }
}
