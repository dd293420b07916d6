/*
 * Holds one delegate in value and uses kind to choose which of several unrelated behaviours an
 * instance carries out; each method casts value to the type it needs, so a method only works on an
 * instance built with the matching delegate. The static methods check a feature against the
 * requested use cases and wrap image proxies. resolveFeatureGroup searches, recursively, for a
 * group of camera features the device supports. onNext, for kind 13, updates a camera presence
 * provider and its listeners, and rolls them back on failure. The rest forward image reader calls,
 * gate log messages by level, build event store objects, run database queries and complete latches
 * or completers.
 */
package app.camera2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.EmptyPayload;
import androidx.lifecycle.a1_2;

import b2.TripleHolder;

import d1.Completer;
import d1.RecordMessageFiller;
import d1.Resolver;

import e0.CameraIdentifier;
import e0.ForwardingCameraListener;
import e0.ImageAnalysis;
import e0.ImageCapture;
import e0.Preview;
import e0.SettableImageProxy;
import e0.UseCase;

import g0.UseCaseType;

import h8.CameraIdentifiers;
import h8.FeatureGroupValidator;
import h8.Logger;
import h8.Preconditions;
import h8.StateChecks;
import h8.UseCaseChecks;

import i3.StreamObserver;

import j.m_2;

import j6.Clock;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.CameraCharacteristicsInfo;
import k0.CameraIdsListener;
import k0.CameraPresenceProvider;
import k0.CameraRepository;
import k0.ImageReaderProxy;
import k0.OnImageAvailableListener;
import k0.TagBundle;

import l4.Subtitle;

import m2.CameraFactory;

import n8.OnCanceledListener;

import oa.CollectionSizeHelper;
import oa.EmptyList;
import oa.ReversedListIterator;
import oa.ReversedListReadOnly;
import oa.SetUtils;

import p.AudioCapabilitiesReceiver;

import y0.CameraCaptureResult;

public class ObjectWrapper implements
	ea.LazyLogger, StreamObserver, j7.WarningListener, m_2, ImageReaderProxy, n7.CriticalSection, Subtitle, OnCanceledListener, n8.OnSuccessListener, n8.OnFailureListener, o9.Factory, Resolver, p0.AsyncFunction, p0.FutureCallback {

	// Selects which of the behaviours sharing this class an instance carries out.
	public final int kind;
	/**
	 * The image methods cast this to j6.AndroidImageReaderProxy, the logging methods to xb.Logger, and k and onFailure to
	 * CountDownLatch.
	 */
	public Object value;

	/**
	 * Returns an error naming the use cases a feature needs when none of them is requested,
	 * otherwise null.
	 */
	public static i0.MissingUseCase checkFeatureCombination(f0.GroupableFeature feature, List<UseCase> requested) {
		// Each flag records whether at least one requested use case can carry a family of
		// features, and each loop stops at its first match. For example, with requested =
		// [Preview] wantsImageCapture stays false, so an IMAGE_FORMAT feature gets the message
		// IMAGE_CAPTURE.
		boolean wantsDynamicRange = false;
		boolean wantsHighSpeed = false;
		boolean wantsImageCapture = false;
		boolean wantsRecording = false;

		if (requested == null || !requested.isEmpty()) {
			for (UseCase r : requested) {
				if (r instanceof ImageCapture) { wantsImageCapture = true; break; }
			}
		}
		if (requested == null || !requested.isEmpty()) {
			for (UseCase r : requested) {
				if (r instanceof Preview || UseCaseChecks.b(r)) { wantsDynamicRange = true; break; }
			}
		}
		if (requested == null || !requested.isEmpty()) {
			for (UseCase r : requested) {
				if (r instanceof Preview || r instanceof ImageAnalysis || UseCaseChecks.b(r)) { wantsHighSpeed = true; break; }
			}
		}
		if (requested == null || !requested.isEmpty()) {
			for (UseCase r : requested) {
				if (UseCaseChecks.b(r)) { wantsRecording = true; break; }
			}
		}

		String message = null;

		// The feature type picks which flag decides the result, and the message lists the use case
		// types that would have satisfied it.
		h0.FeatureType featureType = feature.a();

		byType:
		switch (featureType) {
			case IMAGE_FORMAT:
				if (!wantsImageCapture) {
					message = UseCaseType.IMAGE_CAPTURE.toString();
				}
				break;
			case DYNAMIC_RANGE:
				if (!wantsDynamicRange) {
					message = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
				}
				break;
			case FPS_RANGE:
				if (!wantsHighSpeed) {
					message = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
				}
				break;
			case VIDEO_STABILIZATION:
				// This cast assumes that every VIDEO_STABILIZATION feature is an
				// h0.VideoStabilizationFeature.
				m0.StabilizationMode mode = ((h0.VideoStabilizationFeature) feature).mode;
				// break byType leaves the outer switch. A stabilization mode other than PREVIEW or
				// ON reaches the inner break and yields no message.
				switch (mode) {
					case PREVIEW:
						if (!wantsHighSpeed) {
							message = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
						}
						break byType;
					case ON:
						if (!wantsRecording) {
							message = UseCaseType.VIDEO_CAPTURE.toString();
						}
						break byType;
				}
				break;
			case RECORDING_QUALITY:
				if (!wantsRecording) {
					message = UseCaseType.VIDEO_CAPTURE.toString();
				}
				break;
			default:
				// For a type outside the listed cases, h4.ThrowHelper.n() is called, and null is
				// returned if that call comes back.
				h4.ThrowHelper.n();
				return null;
		}

		// A null message means the feature has a use case to go with it, and the caller gets null.
		if (message != null) {
			return new i0.MissingUseCase(message, feature);
		}
		return null;
	}

	/**
	 * A value is installed only once. A second call leaves the first value and calls a1.Checks.m(). A
	 * non-null value of another type fails the cast.
	 */
	public static void setValueOnce(
		ObjectWrapper wrapper,
		o9.Factory callback
	) {
		o9.Factory val = (o9.Factory)wrapper.value;
		if (val == null) {
			wrapper.value = callback;
		} else {
			a1.Checks.m();
		}
	}

	/**
	 * A null proxy stays null. Otherwise the result keeps the proxy's width and height as its size
	 * and carries image info built from a capture result with an empty tag bundle and
	 * imageProxy.h().d().
	 */
	public static SettableImageProxy wrapImageProxy(
		e0.ImageProxy imageProxy) {
		if (imageProxy == null) {
			return null;
		}
		q0.CameraCaptureResultImageInfo extra = new q0.CameraCaptureResultImageInfo(
			new CameraCaptureResult(null, TagBundle.EMPTY, imageProxy.h().d())
		);
		return new SettableImageProxy(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()), extra);
	}

	/**
	 * The delegate depends on kind. Kind 12 gets the usage checker read by setRetainedState, kind
	 * 16 the list returned by m, kind 23 the latch counted down by b, k and onFailure, kind 14 an
	 * EmptyPayload, and every other kind a Clock(11).
	 */
	public ObjectWrapper(final int kind) {
		this.kind = kind;
		switch (kind) {
			case 12: this.value = new h3.CameraUsageChecker(3); break;
            case 14: this.value = new EmptyPayload(); new HashMap<>(); break;
            case 16: this.value = new CopyOnWriteArrayList<>(); break;
            case 23: this.value = new CountDownLatch(1); break;
            default: this.value = new Clock(11); break;
		}
	}

	/**
	 * value stays null here. For the default kind of get(), a1.Checks.m() is then called until
	 * setValueOnce installs a factory.
	 */
	public ObjectWrapper(int kind, boolean value) {
		this.kind = kind;
	}

	public ObjectWrapper(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	public ObjectWrapper(UUID uuid, int number, byte[] bytes, UUID[] uuids) {
		this.kind = 5;
		this.value = uuid;
	}

	/**
	 * For kind 13, value is a CameraPresenceProvider. The error is logged and h.a() is called only
	 * while the provider's l flag is set and h exists. Every other kind only logs.
	 */
	public void onError(Throwable error) {
		int currentKind = this.kind;
		switch (currentKind) {
			case 13:
				// getClass() fails with NullPointerException on a null error.
				error.getClass();
				final CameraPresenceProvider presenceProvider = (CameraPresenceProvider) this.value;
				if (presenceProvider.l.get()) {
					Logger.c(
						"CameraPresencePrvdr");
					AudioCapabilitiesReceiver presenceObserver = presenceProvider.h;
					if (presenceObserver != null) {
						presenceObserver.a();
						return;
					}
				}
				break;
			default:
				Logger.c("ObserverToConsumerAdapter");
				break;
		}
	}

	/**
	 * Kind 13 takes the new list of camera identifiers and reconciles the provider with it. Every
	 * other kind passes the object to the q1.Consumer in value.
	 */
	public void onNext(Object obj) {
		int currentKind = this.kind;
		switch (currentKind) {
			case 13:
				final List newPresenceList = (List)obj;
				final CameraPresenceProvider presenceProvider = (CameraPresenceProvider) this.value;
				// The update runs only while the l flag is set and f, g and i are all present;
				// otherwise the list is dropped without any change.
				if (presenceProvider.l.get()) {
					CameraPresenceProvider provider =
						(CameraPresenceProvider) this.value;
					CameraFactory cameraIds = provider.f;
					if (cameraIds != null) {
						CameraRepository primaryObserver = provider.g;
						if (primaryObserver != null) {
							h3.CameraUsageChecker usageChecker = provider.i;
							if (usageChecker != null) {
								List activeUseCases;
								// Each CameraIdentifier is reduced to its a() value before it is
								// handed to cameraIds.
								if (newPresenceList != null) {
									ArrayList identifiers = 
										new ArrayList<>(CollectionSizeHelper.h(newPresenceList));
									activeUseCases = identifiers;
									for (CameraIdentifier entry : 
										(Iterable<CameraIdentifier>)newPresenceList) {
										identifiers.add(entry.a());
									}
								} else {
									// A null presence list is treated as EmptyList.U, not as an error.
									activeUseCases = EmptyList.U;
								}
								// This pre-check compares the ids cameraIds would report for the
								// new list with the ids stored in k. An exception inside it is
								// only logged, and the update goes on.
								try {
									CameraPresenceProvider stateProvider =
										(CameraPresenceProvider) this.value;
									Object previousActiveUseCases = stateProvider.k;
									Iterable availableFeatures;
									// While the j flag of cameraIds is set, the new id list counts
									// as empty.
									if (((AtomicBoolean)cameraIds.j).get()) {
										availableFeatures = EmptyList.U;
									} else {
										availableFeatures = oa.CollectionUtils.C(cameraIds.a(activeUseCases));
									}
									ArrayList newUseCases = 
										new ArrayList<>(CollectionSizeHelper.h(availableFeatures));
									// getClass() rejects a null id with NullPointerException
									// before CameraIdentifiers.a sees it.
									for (String feature : (Iterable<String>) availableFeatures) {
										feature.getClass();
										newUseCases.add(CameraIdentifiers.a(feature, null, null));
									}
									Set previous = oa.CollectionUtils.G((Iterable) previousActiveUseCases);
									Set current = oa.CollectionUtils.G(newUseCases);
									// Cameras that would go away; keep them while they are still in use.
									Set removed = 
										SetUtils.a(previous, current);
									if (!removed.isEmpty()) {
										// When ids that would disappear are still reported in use
										// by usageChecker, the whole update is dropped after
										// logging, and cameraIds is left untouched.
										if (usageChecker.d(primaryObserver.c(), removed)) {
											Logger.j("CameraPresencePrvdr");
											return;
										}
									}
								} catch (Exception exception) {
									Logger.k("CameraPresencePrvdr");
								}
								// cameraIds takes the new list first. If that fails, nothing else
								// has changed, so returning needs no rollback.
								try {
									cameraIds.d(activeUseCases);
								} catch (Exception exception) {
									Logger.k("CameraPresencePrvdr");
									return;
								}
								// The ids are read back from cameraIds.b(), so later steps use
								// what cameraIds actually accepted rather than the requested list.
								Iterable actualAvailableFeatures = cameraIds.b();
								ArrayList actualAvailable = 
									new ArrayList<>(CollectionSizeHelper.h(actualAvailableFeatures));
								for (String feature : (Iterable<String>) actualAvailableFeatures) {
									feature.getClass();
									actualAvailable.add(CameraIdentifiers.a(feature, null, null));
								}
								Iterable actual = actualAvailable;
								CameraPresenceProvider comparedProvider =
									(CameraPresenceProvider) this.value;
								// When the ids equal the stored k, both as stored and after
								// CollectionUtils.C, no listener is notified.
								if (!actual.equals(comparedProvider.k)) {
									CameraPresenceProvider updatedProvider =
										(CameraPresenceProvider) this.value;
									Iterable oldFeatures = oa.CollectionUtils.C((Iterable) updatedProvider.k);
									if (!actual.equals(oldFeatures)) {
										// Under the d lock, any pending future in e is cancelled
										// without interruption and cleared, before listeners hear
										// about the change.
										synchronized (updatedProvider.d) {
											ScheduledFuture<?> future = updatedProvider.e;
											if (future != null) {
												Logger.a("CameraPresencePrvdr");
												Future<?> future2 = updatedProvider.e;
												future2.getClass();
												future2.cancel(false);
												updatedProvider.e = null;
											}
										}
										Set oldSet = 
											oa.CollectionUtils.G(oldFeatures);
										Set newSet = oa.CollectionUtils.G(actual);
										// appeared holds ids new in this update and disappeared
										// holds ids that left it; both sets drive the forward
										// steps and the rollback.
										Set appeared = SetUtils.a(newSet, oldSet);
										Set disappeared = SetUtils.a(oldSet, newSet);
										// Every listener is added here only after its a() call
										// returns, so a rollback reaches exactly the listeners
										// that took the new list.
										List successfulListeners = new ArrayList<>();
										List updatedUseCases = 
											new ArrayList<>(CollectionSizeHelper.h(actual));
										for (CameraIdentifier entry : (Iterable<CameraIdentifier>) actual) {
											updatedUseCases.add(entry.a());
										}
										try {
											// Forward order: c() for each disappeared id, then
											// observer g, then every listener in m, then k is
											// stored, then a() for each appeared id, and finally
											// b(appeared, disappeared).
											Iterator it1 = disappeared.iterator();
											while (it1.hasNext()) {
												updatedProvider.c(((CameraIdentifier) it1.next()).a());
											}
											CameraRepository observer = updatedProvider.g;
											if (observer != null) {
												Logger.a("CameraPresencePrvdr");
												observer.a(updatedUseCases);
												successfulListeners.add(observer);
												Logger.a("CameraPresencePrvdr");
											}
											if (!updatedProvider.m.isEmpty()) {
												updatedProvider.m.size();
												Logger.a("CameraPresencePrvdr");
												Iterator it2 = updatedProvider.m.iterator();
												while (it2.hasNext()) {
													CameraIdsListener listener = (CameraIdsListener) it2.next();
													listener.a(updatedUseCases);
													successfulListeners.add(listener);
												}
											}
											// k changes only after every listener has accepted the
											// new list, so a listener failure leaves k at the old
											// ids until the rollback writes it again.
											updatedProvider.k = actualAvailable;
											Iterator it3 = appeared.iterator();
											while (it3.hasNext()) {
												updatedProvider.a(((CameraIdentifier) it3.next()).a());
											}
											updatedProvider.b(appeared, disappeared);
										} catch (Exception exception) {
											// Any exception in the forward steps lands here. The
											// old ids are rebuilt into oldUseCases and sent back
											// to each notified listener.
											Logger.c(
												"CameraPresencePrvdr");
											List oldUseCases = 
												new ArrayList<>(CollectionSizeHelper.h(oldFeatures));
											Iterable<CameraIdentifier> iterable = oldFeatures;
											for (CameraIdentifier entry : iterable) {
												oldUseCases.add(entry.a());
											}
											// Roll back the listeners already updated, newest first.
											ReversedListIterator reversed = 
												new ReversedListReadOnly(successfulListeners).iterator();
											while (reversed.U.hasPrevious()) {
												CameraIdsListener listener = (CameraIdsListener)reversed.U.previous();
												// A listener that fails during rollback is logged,
												// and the remaining listeners are still rolled back.
												try {
													listener.a(oldUseCases);
												} catch (Exception exception2) {
													Objects.toString(listener);
													Logger.c(
														"CameraPresencePrvdr");
												}
											}
											// After the listeners are rolled back, k takes the
											// old list again and the camera calls are undone in
											// reverse: a() for disappeared ids and c() for
											// appeared ones.
											updatedProvider.k = (List) oldFeatures;
											Iterator removedIterator = 
												disappeared.iterator();
											while (removedIterator.hasNext()) {
												CameraIdentifier entry = (CameraIdentifier)removedIterator.next();
												updatedProvider.a(entry.a());
											}
											Iterator addedIterator = appeared.iterator();
											while (addedIterator.hasNext()) {
												CameraIdentifier entry = (CameraIdentifier)addedIterator.next();
												updatedProvider.c(entry.a());
											}
											return;
										}
									}
								}
							}
						}
					}
				}
				break;
			default:
				// Every kind other than 13 only forwards the object.
				q1.Consumer consumer =
					(q1.Consumer) this.value;
				consumer.accept(obj);
				break;
		}
	}

	@Override
	public Object K(Completer completer) {
		// The completer can be installed once. checkState fails when chain.V is already set, and
		// the returned string names the chain.
		p0.FutureChain chain = (p0.FutureChain) this.value;
		StateChecks.checkState("The result can only set once!", chain.V == null);
		chain.V = completer;
		return "FutureChain[" + chain + "]";
	}

	@Override
	public void a(
		UserNotAuthenticatedException exception, d.LogMessageSource target) {
		logAtLevel(ea.LogLevel.DEBUG, new ea.LogMessageWithCauseFiller(target, exception, 0));
	}

	@Override
	public e0.ImageProxy acquireLatestImage() {
		e0.ImageProxy img = ((j6.AndroidImageReaderProxy)this.value).acquireLatestImage();
		return wrapImageProxy(img);
	}

	@Override
	public v8.ListenableFuture apply(Object obj) {
		// The function runs at once on the calling thread, and its result is returned in a future
		// that is already complete.
		Object obj2 = ((m.Function) this.value).apply_2(obj);
		return p0.Futures.immediateFuture(obj2);
	}

	@Override
	public void b(Object obj) {
		int currentKind = kind;
		switch (currentKind) {
			// The Void argument is not read. Only the nested n8.CancellationTokenSource is signalled.
			case 22:
				Void result = (Void) obj;
				((n8.CancellationTokenSource) ((ObjectWrapper) this.value).value).token.j();
				break;
			case 23:
				((CountDownLatch) this.value).countDown();
				break;
			default:
				// If completer.a throws, the same completer receives the throwable through c(), so
				// the failure is not lost to the caller.
				Completer completer =
					(Completer) this.value;
				try {
					completer.a(obj);
				} catch (Throwable th) {
					completer.c(th);
				}
				break;
		}
	}

	@Override
	public void c(final OnImageAvailableListener listener, Executor executor) {
		j6.AndroidImageReaderProxy reader = (j6.AndroidImageReaderProxy)this.value;
		// The listener is wrapped together with this wrapper before it is registered on the reader
		// with the given executor.
		ForwardingCameraListener wrappedListener =
			new ForwardingCameraListener(4, this, listener);
		reader.c(wrappedListener, executor);
	}

	@Override
	public void close() {
		((j6.AndroidImageReaderProxy)this.value).close();
	}

	@Override
	public int d(long time) {
		// Non-negative times give -1 and negative times give 0; for example d(0) = -1 and d(-3) =
		// 0.
		return time >= 0 ? -1 : 0;
	}

	@Override
	public void e(bb.NullaryFunction source) {
		// DEBUG, with no cause attached.
		logAtLevel(ea.LogLevel.DEBUG, new ea.LogMessageFiller(source, 0));
	}

	@Override
	public void f(bb.NullaryFunction source) {
		// TRACE, with no cause attached.
		logAtLevel(ea.LogLevel.TRACE, new ea.LogMessageFiller(source, 2));
	}

	@Override
	public void g(int code) {
	}

	@Override
	public Object get() {
		Object obj;
		// Kind 6 builds an a1_2 from the Context in the InstanceHolder, Clock(20), Clock(19) and
		// 13. Kind 20 builds an event store from the schema manager that the nested wrapper's
		// get() returns. Kind 21 builds a schema manager from the provided Context.
		switch (kind) {
			case 6:
				Context context = (Context) ((e.InstanceHolder) this.value).instance;
				Clock first = new Clock(20);
				Clock second = new Clock(19);
				obj = new a1_2(context, first, second, 13);
				break;
			case 20:
				Clock primary = new Clock(20);
				Clock secondary = new Clock(19);
				Object inner = ((ObjectWrapper) this.value).get();
				m7.EventStoreConfig defaults = m7.EventStoreConfig.f;
				obj = new m7.SQLiteEventStore(primary, secondary, defaults, (m7.SchemaManager) inner);
				break;
			case 21:
				Object contextSource = ((ma.Provider) this.value).get();
				List list = m7.SchemaManager.W;
				obj = new m7.SchemaManager(4, (Context) contextSource, "com.google.android.datatransport.events");
				break;
			default:
				// The default kind delegates to the factory installed by setValueOnce or by the
				// constructor.
				ma.Provider provider = (o9.Factory) this.value;
				// With no provider installed, a1.Checks.m() is called and null is returned.
				if (provider != null) {
					obj = provider.get();
				} else {
					a1.Checks.m();
					obj = null;
				}
				break;
		}
		return obj;
	}

	@Override
	public int getHeight() {
		return ((j6.AndroidImageReaderProxy)this.value).getHeight();
	}

	@Override
	public Surface getSurface() {
		return ((j6.AndroidImageReaderProxy)this.value).getSurface();
	}

	@Override
	public int getWidth() {
		return ((j6.AndroidImageReaderProxy)this.value).getWidth();
	}

	@Override
	public int h() {
		return ((j6.AndroidImageReaderProxy)this.value).h();
	}

	@Override
	public long i(int index) {
		// Only index 0 is accepted, and it always maps to time 0.
		Preconditions.e(index == 0);
		return 0L;
	}

	@Override
	public Object j() {
		int currentKind = kind;
		switch (currentKind) {
			case 17: {
				m7.SQLiteEventStore store = (m7.SQLiteEventStore) this.value;
				// The cutoff is the store's current time minus its configured age X.d; for
				// example, with a time of 10000 and d = 3000, rows with timestamp_ms < 7000 are
				// deleted.
				long millis = store.V.getTime() - store.X.d;
				SQLiteDatabase database = store.a();
				database.beginTransaction();
				try {
					String str = "timestamp_ms < ?";
					int deleted = database.delete(
						"events", str,
						new String[]{String.valueOf(millis)});
					database.setTransactionSuccessful();
					return deleted;
				} finally {
					// endTransaction runs even on failure, and without setTransactionSuccessful
					// SQLite rolls the delete back; the returned count is that of a committed
					// delete.
					database.endTransaction();
				}
			}
			default: {
				// Kind 18 and other kinds read, inside one transaction, each distinct transport
				// context that still has events.
				TripleHolder holder = (TripleHolder) this.value;
				SQLiteDatabase database = ((m7.SQLiteEventStore) holder.W).a();
				database.beginTransaction();
				List<h7.TransportContextImpl> contexts;
				try {
					Cursor query = database.rawQuery(
						"SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
						new String[0]);
					contexts =
						(List<h7.TransportContextImpl>) m7.SQLiteEventStore.g(
							query, m7.TransportContextsReader.U);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}

				// E(context, 1, false) is called for each context only after the read transaction
				// has ended, so these calls run outside it.
				for (h7.TransportContextImpl context : (Iterable<h7.TransportContextImpl>) contexts) {
					a1_2 target =
						(a1_2) holder.X;
					target.E(context, 1, false);
				}
				return null;
			}
		}
	}

	@Override
	public void k() {
		((CountDownLatch) this.value).countDown();
	}

	@Override
	public void l() {
		((j6.AndroidImageReaderProxy)this.value).l();
	}

	@Override
	public List m(long time) {
		// Non-negative times return the whole list in value, and negative times return an empty
		// list; this pairs with d and i.
		return (time >= 0 ? (List)this.value : Collections.EMPTY_LIST);
	}

	@Override
	public void n(Throwable th) {
		((Completer) this.value).c(th);
	}

	@Override
	public void o(int code) {
	}

	/**
	 * A failure counts down the same latch as k() and b() for kind 23, so a waiter is released on
	 * success and on failure alike.
	 */
	@Override
	public void onFailure(Exception exception) {
		((CountDownLatch) this.value).countDown();
	}

	@Override
	public void p(p9.Warning warning) {
		// WARN, with the warning as the message source.
		logAtLevel(ea.LogLevel.WARN,
			new RecordMessageFiller(1, warning));
	}

	@Override
	public void q(GeneralSecurityException securityException, bb.NullaryFunction source) {
		// WARN, with the security exception as the cause.
		logAtLevel(ea.LogLevel.WARN,
			new ea.LogMessageWithCauseFiller(source, securityException, 2));
	}

	@Override
	public int r() {
		return ((j6.AndroidImageReaderProxy)this.value).r();
	}

	@Override
	public e0.ImageProxy s() {
		e0.ImageProxy img = ((j6.AndroidImageReaderProxy)this.value).s();
		return wrapImageProxy(img);
	}

	@Override
	public void t(Throwable th, bb.NullaryFunction source) {
		// ERROR, with th as the cause.
		logAtLevel(ea.LogLevel.ERROR,
			new ea.LogMessageWithCauseFiller(source, th, 1));
	}

	@Override
	public int u() {
		// One event time is reported, which i() accepts only as index 0.
		return 1;
	}

	@Override
	public void v(bb.NullaryFunction source) {
		// ERROR, with no cause attached.
		logAtLevel(ea.LogLevel.ERROR, new ea.LogMessageFiller(source, 1));
	}

	public void setRetainedState(int index, boolean apply) {
		// With apply false, the only effect is the getClass() null check on the state.
		h3.CameraUsageChecker state = (h3.CameraUsageChecker)this.value;
		if (apply) {
			state.a(index);
		} else {
			state.getClass();
		}
	}

	// Builds the message only when the logger has the level enabled.
    public void logAtLevel(ea.LogLevel level,
                                              bb.UnaryFunction messageSource) {
		// The first switch asks the logger whether the level is enabled. OFF leaves condition
		// false, so nothing is logged, and an unknown level goes to h4.ThrowHelper.n().
		boolean condition = false;
		// getClass() makes a null level fail with NullPointerException before the switch.
		level.getClass();
		xb.Logger logger = (xb.Logger)this.value;
		switch (level) {
			case TRACE:
				condition = logger.h(null);
				break;
			case DEBUG:
				condition = logger.b(null);
				break;
			case INFO:
				condition = logger.n(null);
				break;
			case WARN:
				condition = logger.k(null);
				break;
			case ERROR:
				condition = logger.i(null);
				break;
			case OFF:
				break;
			default:
				h4.ThrowHelper.n();
				return;
		}
		if (condition) {
			// The source fills in the record, and its a field and b field become the message and
			// the cause.
			ea.LogRecord record = new ea.LogRecord();
			messageSource.a(record);
			String message = record.a;
			Throwable cause = record.b;
			switch (level) {
				case TRACE:
					logger.a(null, message, cause);
					break;
				case DEBUG:
					logger.c(null, message, cause);
					break;
				case INFO:
					logger.g(null, message, cause);
					break;
				case WARN:
					logger.j(null, message, cause);
					break;
				case ERROR:
					logger.o(null, message, cause);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Tries the candidates from currentIndex on, first with and then without each one,
	 * and returns the first supported group.
	 */
	public i0.FeatureGroupResult resolveFeatureGroup(final a5.SessionConfig cameraConfig, final ArrayList requestedUseCases,
																 int currentIndex, List possibleFeatures) {
		// Once every candidate has been decided, the chosen features together with cameraConfig.e
		// are checked as one group.
		if (currentIndex >= requestedUseCases.size()) {
			LinkedHashSet availableFeatures =
				SetUtils.b((Set)cameraConfig.e, possibleFeatures);
			availableFeatures.toString();
			Objects.toString(cameraConfig.g_2);
			Logger.a("DefaultFeatureGroupResolver");
			List featureTypes = 
				new ArrayList<>(CollectionSizeHelper.h(availableFeatures));
			for (Object entry : availableFeatures) {
				featureTypes.add(((f0.GroupableFeature) entry).a());
			}
			Iterator it = oa.CollectionUtils.C(oa.CollectionUtils.F(featureTypes)).iterator();

			// A group may hold at most one feature of each type.
			while (it.hasNext()) {
				final h0.FeatureType type = (h0.FeatureType)it.next();
				List entryList = new ArrayList<>();
				for (Object entry : availableFeatures) {
					if (((f0.GroupableFeature)entry).a() == type) {
						entryList.add(entry);
					}
				}
					if (entryList.size() <= 1)
						continue;
					return i0.NoSupportedFeatureGroup.a;
			}
			// Each feature's own check against cameraInfo comes first, and the first failure ends
			// the search on this branch.
			final CameraCharacteristicsInfo cameraInfo = (CameraCharacteristicsInfo)this.value;
			final g0.FeatureGroup featureGroup =
				new g0.FeatureGroup(availableFeatures);
			Iterator featureIterator = availableFeatures.iterator();
			while (featureIterator.hasNext()) {
				f0.GroupableFeature entry = (f0.GroupableFeature)featureIterator.next();
				// Every feature must pass its own check against this camera before the group as a
				// whole goes to FeatureGroupValidator.a.
				if (!entry.b(cameraConfig, cameraInfo)) {
					entry.toString();
					Logger.a("CameraInfoInternal");
					return i0.NoSupportedFeatureGroup.a;
				}
			}
			try {
				// Either exception from the validator means the device rejects this combination.
				// It is logged and reported as NoSupportedFeatureGroup, and the caller then tries
				// the next subset.
				FeatureGroupValidator.a(cameraInfo, cameraConfig, featureGroup);
			} catch (IllegalArgumentException | q0.UnsupportedCombinationException exception) {
				Logger.g(3, Logger.i("CameraInfoInternal"));
				return i0.NoSupportedFeatureGroup.a;
			}
			return new i0.SupportedFeatureGroup(new g0.FeatureGroup(availableFeatures));
		} else {
			// Each level first includes the candidate, then leaves it out. With candidates [A, B],
			// the subsets tried are {A, B}, {A}, {B} and {}, in that order, so larger groups that
			// include earlier candidates win; n candidates can cost up to 2^n checks.
			final Object candidate = requestedUseCases.get(currentIndex);
			// CollectionUtils.u extends possibleFeatures with the candidate for the branch that
			// includes it.
			List possibleFeaturesCopy = oa.CollectionUtils.u(possibleFeatures, candidate);
			i0.FeatureGroupResult childResult = resolveFeatureGroup(cameraConfig, requestedUseCases, currentIndex + 1,
				possibleFeaturesCopy);
			// Only an i0.SupportedFeatureGroup result counts as success. Any other result falls back to the branch
			// without the candidate, which reuses possibleFeatures as passed in.
			if (childResult instanceof i0.SupportedFeatureGroup) {
				return childResult;
			}
			// This branch leaves out the candidate and passes on possibleFeatures as it came in.
			return resolveFeatureGroup(cameraConfig, requestedUseCases, currentIndex + 1,
				possibleFeatures);
		}
	}
}
