// Stand-in for the class that a data-binding build generates in the app,
// androidx.databinding.DataBinderMapperImpl: the merged mapper DataBindingUtil uses, holding the
// app's own com.example.callerannouncer.DataBinderMapperImpl (and, through it, its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.callerannouncer.DataBinderMapperImpl());
    }
}
