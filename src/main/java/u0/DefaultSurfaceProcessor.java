package u0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The surface processor: renders each camera frame of its input surfaces into every output
 * surface, on the GL thread of handler X.
 */
public class DefaultSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {

    public final OpenGlRenderer U = new OpenGlRenderer();
    public final o0.HandlerExecutor W;
    public final Handler X;
    public final Map<ProcessorOutput, Surface> b0 = new LinkedHashMap<>();
    public int c0;
    public e0.TransformationInfo transformationInfo;

    public DefaultSurfaceProcessor(Handler glHandler) {
        this.X = glHandler;
        this.W = new o0.HandlerExecutor(glHandler);
        W.execute(U::init);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
        U.render();
    }
}
