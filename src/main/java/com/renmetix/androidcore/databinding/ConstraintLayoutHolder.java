package com.renmetix.androidcore.databinding;

/**
 * Holder type of the unused root field that FragmentSearchFiltersBindingImpl declares; it has no
 * members because nothing reads the field.
 */
final class ConstraintLayoutHolder {
}
