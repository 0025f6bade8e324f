package androidx.databinding;

/** DataBindingUtil instantiates this class; it joins the mappers of androidcore and fifaplayer. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renmetix.androidcore.DataBinderMapperImpl());
        addMapper(new com.renmetix.fifaplayer.DataBinderMapperImpl());
    }
}
