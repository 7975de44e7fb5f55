package androidx.databinding;

/**
 * The app's root mapper, which the data binding compiler generates per app: DataBindingUtil loads
 * it and asks it, and through it every module mapper that the app's mapper depends on, for the
 * binding of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenviren.fenrevio.DataBinderMapperImpl());
  }
}
