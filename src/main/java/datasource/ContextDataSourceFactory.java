package datasource;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens local URIs itself (files, assets, content and resources) and hands any other scheme to the
 * base source, such as HTTP.
 */
public final class ContextDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final DataSourceFactory base;

    public ContextDataSourceFactory(Context context, DataSourceFactory base) {
        this.context = context;
        this.base = base;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        if ("asset".equals(scheme)) {
            return context.getAssets().open(uri.getPath().substring(1));
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        return base.open(uri);
    }
}
