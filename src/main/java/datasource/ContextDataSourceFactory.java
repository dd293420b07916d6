package datasource;

import android.content.Context;

/** A data source factory with the app's context, over a base factory for remote URIs such as HTTP. */
public final class ContextDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final DataSourceFactory base;

    public ContextDataSourceFactory(Context context, DataSourceFactory base) {
        this.context = context;
        this.base = base;
    }
}
