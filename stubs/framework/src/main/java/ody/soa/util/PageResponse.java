package ody.soa.util;

import java.io.Serializable;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stand-in for the SDK's page of results: the rows of one page and the total count.
 */
public class PageResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<T> listObj;
    private final long total;

    public PageResponse(List<T> listObj, long total) {
        this.listObj = listObj;
        this.total = total;
    }

    public <R, P> P toPageResult(P page, Class<R> rowClass, BiConsumer<P, List<R>> setList, BiConsumer<P, Long> setTotal) {
        setList.accept(page, DeepCopier.copy(listObj, rowClass));
        setTotal.accept(page, total);
        return page;
    }
}
