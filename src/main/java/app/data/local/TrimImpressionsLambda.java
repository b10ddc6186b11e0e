/*
 * Function object that runs ImpressionDao's default getBatch on the given DAO with a fixed limit
 * of 500. invoke takes the Continuation as its argument, matching the block that
 * ImpressionDaoImpl.getBatch builds inline.
 */
package app.data.local;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class TrimImpressionsLambda implements Function1 {
    public final ImpressionDaoImpl dao;
    public final int limit;

    @Override
    public final Object invoke(Object obj) {
        return ImpressionDao.DefaultImpls.getBatch(this.dao, this.limit, (Continuation) obj);
    }

    public TrimImpressionsLambda(ImpressionDaoImpl impressionDaoImpl) {
        this.dao = impressionDaoImpl;
        this.limit = 500;
    }
}
