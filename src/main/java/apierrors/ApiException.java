package apierrors;

import com.google.android.gms.common.api.Status;

/** A failed API call, carrying the status that failed it. */
public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
