package androidx.camera.camera2.compat.quirk;

/** Image analysis frames break while a TEMPLATE_RECORD request is repeating. */
public final class AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk {
}
