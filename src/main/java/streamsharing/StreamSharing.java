package streamsharing;

import java.util.HashSet;

import cameraimpl.UseCaseConfig;
import usecase.UseCase;

/** A virtual use case that streams once from the camera and shares the stream among its children. */
public final class StreamSharing extends UseCase {

    public final VirtualCamera children;

    public StreamSharing(UseCaseConfig config, HashSet<UseCase> children) {
        super(config);
        this.children = new VirtualCamera(children);
    }
}
