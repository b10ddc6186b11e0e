package app.filter.time

import androidx.lifecycle.ViewModel
import androidx.lifecycle.w_2
import app.model.SearchFilter

class FilterViewModel : ViewModel() {
    /**
     * Starts from a default SearchFilter until it is replaced.
     */
    var filterState: SearchFilter = SearchFilter()
    /**
     * Each holder is created on first access. Every factory invoke returns a new w_2, so each
     * property keeps its own instance.
     */
    val resultsLiveData: Lazy<w_2<Any?>> = kotlin.lazy(FilterViewModel.ResultsLiveDataFactory)
    val countLiveData: Lazy<w_2<Any?>> = kotlin.lazy(FilterViewModel.CountLiveDataFactory)
    val errorsLiveData: Lazy<w_2<Any?>> = kotlin.lazy(FilterViewModel.ErrorsLiveDataFactory)
    val loadingLiveData: Lazy<w_2<Any?>> = kotlin.lazy(FilterViewModel.LoadingLiveDataFactory)

    object ResultsLiveDataFactory : () -> w_2<Any?> {
        override fun invoke(): w_2<Any?> {
            return w_2<Any?>()
        }
    }

    object ErrorsLiveDataFactory : () -> w_2<Any?> {
        override fun invoke(): w_2<Any?> {
            return w_2<Any?>()
        }
    }

    object CountLiveDataFactory : () -> w_2<Any?> {
        override fun invoke(): w_2<Any?> {
            return w_2<Any?>()
        }
    }

    object LoadingLiveDataFactory : () -> w_2<Any?> {
        override fun invoke(): w_2<Any?> {
            return w_2<Any?>()
        }
    }

}
