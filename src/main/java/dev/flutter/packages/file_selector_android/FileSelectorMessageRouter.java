/*
 * Handles messages arriving on a BasicMessageChannel by passing the stored api, the message and
 * its reply to one of three static FileSelectorApi.Companion handlers. The case index fixed at
 * construction decides which handler runs.
 */
package dev.flutter.packages.file_selector_android;

import io.flutter.plugin.common.BasicMessageChannel;

public final class FileSelectorMessageRouter implements BasicMessageChannel.MessageHandler {
    /**
     * 0 selects handler f and 1 selects handler a. Any other value, negatives included, selects b.
     */
    public final int caseIndex;
    public final FileSelectorApi api;

    public FileSelectorMessageRouter(FileSelectorApi fileSelectorApi, int i) {
        this.caseIndex = i;
        this.api = fileSelectorApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        int i = this.caseIndex;
        FileSelectorApi fileSelectorApi = this.api;
        switch (i) {
            case 0:
                FileSelectorApi.Companion.f(fileSelectorApi, obj, reply);
                break;
            case 1:
                FileSelectorApi.Companion.a(fileSelectorApi, obj, reply);
                break;
            default:
                FileSelectorApi.Companion.b(fileSelectorApi, obj, reply);
                break;
        }
    }
}
