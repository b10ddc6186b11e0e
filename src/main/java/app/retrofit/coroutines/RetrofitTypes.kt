package app.retrofit.coroutines

/** The Retrofit types the coroutine adapters in this package work with. */
typealias Call<T> = retrofit2.Call<T>

typealias Callback<T> = retrofit2.Callback<T>

typealias Response<T> = retrofit2.Response<T>

typealias Invocation = retrofit2.Invocation
