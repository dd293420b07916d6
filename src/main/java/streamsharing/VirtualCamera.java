package streamsharing;

import java.util.HashSet;

import usecase.UseCase;

/** The camera a stream-sharing use case's children are bound to. */
public final class VirtualCamera {

    public final HashSet<UseCase> useCases;

    public VirtualCamera(HashSet<UseCase> useCases) {
        this.useCases = useCases;
    }
}
