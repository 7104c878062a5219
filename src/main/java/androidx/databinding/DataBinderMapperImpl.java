/*
 * Builds the merged mapper from two sources: the middle module's mapper, added as an instance
 * right away, and the app's mapper, registered only by package name.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the middle module's mapper and the app's, each with the
 * mappers it depends on. The app's mapper is named by its package, which MergedDataBinderMapper
 * loads as "com.elvodex.credit.DataBinderMapperImpl" the first time a lookup misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elvodex.middlemodule.DataBinderMapperImpl());
    addMapper("com.elvodex.credit");
  }
}
