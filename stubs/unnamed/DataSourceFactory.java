// Stand-in for a media library's factory of data sources.
package unnamed;

public interface DataSourceFactory {
}
