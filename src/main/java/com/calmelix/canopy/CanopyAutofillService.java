/*
 * Answers autofill requests by finding at most one username field and one password field on the
 * current screen. It then replies with a response that locks those fields behind an intent sender
 * from AuthLauncher and asks the system to report saves of the same fields. The fill path passes
 * false to AuthLauncher.create, and the save path passes true, each with the target activity's
 * package name. collectFillableFields does the depth-first scan into a map that onFillRequest owns
 * for one request. No state is kept between calls.
 */
package com.calmelix.canopy;

import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.IntentSender;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.util.Pair;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import cb.NullSafeStrings;

import h8.AuthLauncher;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class CanopyAutofillService extends AutofillService {

    @Override public final void onFillRequest(
            FillRequest request,
            CancellationSignal cancellationSignal,
            FillCallback callback) {

        // Only the newest fill context is read, since it holds the current screen; an empty list
        // or a missing structure ends the request with null, so no suggestion appears.
        List<FillContext> fillContexts = request.getFillContexts();
        FillContext lastFillContext =
                fillContexts.isEmpty() ? null : fillContexts.get(fillContexts.size() - 1);
        AssistStructure structure = lastFillContext != null ? lastFillContext.getStructure() : null;
        if (structure == null) {
            callback.onSuccess(null);
            return;
        }

        // Keys are only "username" or "password", so the map holds at most two entries, and
        // insertion order follows the walk.
        LinkedHashMap<String, AutofillId> fields = new LinkedHashMap<>();
        int windowNodes = structure.getWindowNodeCount();
        for (int windowIndex = 0; windowIndex < windowNodes; windowIndex++) {
            AssistStructure.ViewNode rootViewNode =
                    structure.getWindowNodeAt(windowIndex).getRootViewNode();
            collectFillableFields(rootViewNode, fields);
        }

        // Without a recognised field there is nothing to offer, so the callback gets null rather
        // than an empty response.
        if (fields.isEmpty()) {
            callback.onSuccess(null);
            return;
        }

        ComponentName activityComponent = structure.getActivityComponent();
        // May be null when the structure has no activity component; it is passed to AuthLauncher
        // unchanged.
        String packageName = activityComponent != null ? activityComponent.getPackageName() : null;
        String applicationId = getPackageName();
        RemoteViews authPresentation =
                new RemoteViews(applicationId, R.layout.autofill_prompt);

        FillResponse.Builder responseBuilder = new FillResponse.Builder();
        // Tying every found id to the intent sender makes any of those fields show the
        // presentation, and selecting it launches the intent before anything is filled.
        AutofillId[] authIds = fields.values().toArray(new AutofillId[0]);
        IntentSender authIntentSender = AuthLauncher.create(this, packageName, false)
                .getIntentSender();
        FillResponse.Builder saveInfoResponseBuilder = responseBuilder.setAuthentication(
                authIds,
                authIntentSender,
                authPresentation);

        AutofillId[] autofillIds = fields.values().toArray(new AutofillId[0]);
        // The same ids are registered for saving with both data types combined; setAuthentication
        // returned the builder being chained, so both settings land in one response.
        FillResponse fillResponse = saveInfoResponseBuilder.setSaveInfo(new SaveInfo.Builder(
                SaveInfo.SAVE_DATA_TYPE_USERNAME | SaveInfo.SAVE_DATA_TYPE_PASSWORD,
                autofillIds).build()).build();
        callback.onSuccess(fillResponse);
    }

    /**
     * Walks the subtree in pre-order, checking each node before its children. Because only the
     * first id per key is stored, a later password field, such as a confirm field, is ignored.
     */
    public static void collectFillableFields(AssistStructure.ViewNode node, LinkedHashMap<String, AutofillId> out) {
        AutofillId autofillId = node.getAutofillId();
        if (autofillId != null) {
            String[] hints = node.getAutofillHints();
            String fieldKey = null;
            if (hints != null) {
                for (String hint : hints) {
                    // Hints match regardless of case, so "emailAddress" becomes "emailaddress" and
                    // maps to username; an unknown hint leaves fieldKey null and the loop goes on,
                    // so {"phone","password"} yields password.
                    String lowerCase = hint.toLowerCase(Locale.ROOT);
                    switch (lowerCase) {
                        case "emailaddress":
                        case "username":
                            fieldKey = "username";
                            break;
                        case "password":
                            fieldKey = "password";
                            break;
                    }
                    // The first recognised hint decides the field
                    if (fieldKey != null) {
                        break;
                    }
                }
            }
            if (fieldKey == null) {
                // Fall back to the HTML input type of web fields
                ViewStructure.HtmlInfo htmlInfo = node.getHtmlInfo();
                List<Pair<String, String>> attributes =
                        htmlInfo != null ? htmlInfo.getAttributes() : null;
                String type = null;
                if (attributes != null) {
                    Pair<String, String> typeAttribute = null;
                    // Only the first attribute named "type" counts, and its value is lowercased so
                    // "Password" still matches.
                    for (Pair<String, String> attribute : attributes) {
                        if (NullSafeStrings.areEqual(attribute.first, "type")) {
                            typeAttribute = attribute;
                            break;
                        }
                    }
                    type = typeAttribute != null ? typeAttribute.second : null;
                    if (type != null) {
                        type = type.toLowerCase(Locale.ROOT);
                    }
                }
                if (NullSafeStrings.areEqual(type, "password")) {
                    fieldKey = "password";
                } else if (NullSafeStrings.areEqual(type, "email")) {
                    fieldKey = "username";
                }
            }
            if (fieldKey != null && !out.containsKey(fieldKey)) {
                out.put(fieldKey, autofillId);
            }
        }
        // Children are visited even when this node has no autofill id, because containers can hold
        // fillable fields.
        int childCount = node.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            AssistStructure.ViewNode childAt = node.getChildAt(childIndex);
            collectFillableFields(childAt, out);
        }
    }

    @Override public final void onSaveRequest(
            SaveRequest saveRequest,
            SaveCallback saveCallback) {
        String packageName;

        // Same newest-context lookup as for fill, but a missing structure or component only leaves
        // packageName null instead of dropping the save.
        List<FillContext> fillContexts = saveRequest.getFillContexts();
        FillContext lastFillContext =
                fillContexts.isEmpty() ? null : fillContexts.get(fillContexts.size() - 1);
        AssistStructure structure = lastFillContext != null ? lastFillContext.getStructure() : null;
        ComponentName activityComponent =
                structure != null ? structure.getActivityComponent() : null;
        if (activityComponent != null) {
            packageName = activityComponent.getPackageName();
        } else {
            packageName = null;
        }
        // Passing an intent sender to onSuccess makes the system start it; here it is built with
        // true, unlike the fill path.
        saveCallback.onSuccess(AuthLauncher.create(this, packageName, true).getIntentSender());
    }
}
