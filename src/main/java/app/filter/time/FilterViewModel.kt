/*
 * Holds the filter screen's current SearchFilter and four LiveData holders that are created only
 * when first read, plus getters that expose those holders under other names.
 */
package app.filter.time

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.model.SearchFilter

class FilterViewModel : ViewModel() {
    /**
     * Starts as a fresh SearchFilter for each view model; the var lets callers replace it whole.
     */
    var filterState: SearchFilter = SearchFilter()
    /**
     * Each holder is created on first access. Every factory invoke returns a new MutableLiveData, so each
     * property keeps its own instance.
     */
    val resultsLiveData: Lazy<MutableLiveData<Any?>> = kotlin.lazy(FilterViewModel.ResultsLiveDataFactory)
    val countLiveData: Lazy<MutableLiveData<Any?>> = kotlin.lazy(FilterViewModel.CountLiveDataFactory)
    val errorsLiveData: Lazy<MutableLiveData<Any?>> = kotlin.lazy(FilterViewModel.ErrorsLiveDataFactory)
    val loadingLiveData: Lazy<MutableLiveData<Any?>> = kotlin.lazy(FilterViewModel.LoadingLiveDataFactory)

    /** The same holders under the names the click listeners use. */
    val categoriesLiveData: MutableLiveData<Any?> get() = resultsLiveData.value
    val collectionTimeLiveData: MutableLiveData<Any?> get() = errorsLiveData.value
    /**
     * Unlike the two getters above, this returns the Lazy wrapper itself, so reading it creates
     * nothing until the caller asks for value.
     */
    val filterLiveData: Lazy<MutableLiveData<Any?>> get() = loadingLiveData

    object ResultsLiveDataFactory : () -> MutableLiveData<Any?> {
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

    object ErrorsLiveDataFactory : () -> MutableLiveData<Any?> {
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

    object CountLiveDataFactory : () -> MutableLiveData<Any?> {
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

    object LoadingLiveDataFactory : () -> MutableLiveData<Any?> {
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

}
