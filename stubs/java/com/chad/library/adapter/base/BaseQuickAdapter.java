/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x BaseQuickAdapter (not served by a registry): a
 * working RecyclerView.Adapter with the members the app calls. Items are inflated from one layout
 * and filled by convert(); header views, footer views and an empty view (shown while the data is
 * empty) are extra rows; load-more asks its listener when the last items are bound while it is
 * enabled; item, child and long clicks go to their listeners with the data position.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Works as the library's adapter does for data rows, header, footer and empty rows, clicks and
 * span sizes, but load-more adds no row of its own: no loading, failed or end view is ever shown,
 * and the load-more state lives only in the mLoading, mLoadMoreEnd and mLoadMoreEnable flags.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int EMPTY_VIEW = 0x555;
    private static final int FOOTER_VIEW = 0x333;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private Class<?> mHolderClass;
    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private boolean mCheckFullPage;
    private int mAutoLoadMoreSize = 1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---- data

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data and starts load-more afresh. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headerCount() + oldSize, newData.size());
        }
    }

    // ---- header, footer and empty views

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** Inflated into the RecyclerView given to bindToRecyclerView. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int headerCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void onChildClick(View view, int layoutPosition) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, layoutPosition - headerCount());
        }
    }

    // ---- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /** Load-more is asked for once one of the last {@code size} items is bound. */
    public void setAutoLoadMoreSize(int size) {
        mAutoLoadMoreSize = size;
    }

    /** The page in hand was loaded; the next one may be asked for. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** There is nothing more to load until new data is set. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /** Whether the next page has been asked for and has not answered yet. */
    public boolean isLoading() {
        return mLoading;
    }

    /** The page asked for failed; the next bind of the last items asks for it again. */
    public void loadMoreFail() {
        // The library instead shows a failed row and asks again only when the user taps it; here
        // no row is shown, and the request is repeated without any tap once a bind reaches the
        // last items.
        mLoading = false;
    }

    public void disableLoadMoreIfNotFullPage() {
        mCheckFullPage = true;
    }

    /**
     * When load-more is next due, it is turned off instead if all items fit on the screen: a list
     * that does not fill a page has no further page.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        // The library turns load-more off at once and, shortly after the next layout, turns it
        // back on if the list fills the screen; here load-more stays on and the check waits until
        // autoLoadMore is next due.
        mRecyclerView = recyclerView;
        mCheckFullPage = true;
    }

    private void autoLoadMore(int index) {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd
                || index < mData.size() - mAutoLoadMoreSize) {
            return;
        }
        mLoading = true;
        // Asked after the layout pass that bound the item, so the listener may change the data.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!mLoadMoreEnable || mLoadMoreEnd) {
                    mLoading = false;
                    return;
                }
                if (mCheckFullPage) {
                    mCheckFullPage = false;
                    if (!isFullPage()) {
                        mLoadMoreEnable = false;
                        mLoading = false;
                        return;
                    }
                }
                mLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    private boolean isFullPage() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        return linear.findFirstCompletelyVisibleItemPosition() > 0
                || linear.findLastCompletelyVisibleItemPosition() < getItemCount() - 1;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The library by default hides the header and footer rows while the empty view shows,
        // counting only that one row; here they stay, so one header view, an empty list with an
        // empty view and one footer view give 1 + 1 + 1 = 3 rows.
        return headerCount() + (showEmpty() ? 1 : mData.size()) + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (showEmpty()) {
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        return index < mData.size() ? ITEM_VIEW : FOOTER_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_VIEW ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return (K) new BaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                return (K) new BaseViewHolder(mFooterLayout);
            case EMPTY_VIEW:
                return (K) new BaseViewHolder(mEmptyLayout);
            default:
                break;
        }
        final K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - headerCount());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(
                        BaseQuickAdapter.this, v, holder.getLayoutPosition() - headerCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != ITEM_VIEW) {
            return;
        }
        int index = position - headerCount();
        convert(holder, mData.get(index));
        autoLoadMore(index);
    }

    /** Makes a K, the holder type the subclass names, also when K is a non-static inner class. */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> holderClass() {
        if (mHolderClass == null) {
            mHolderClass = BaseViewHolder.class;
            for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                    Type k = ((ParameterizedType) type).getActualTypeArguments()[1];
                    if (k instanceof Class) {
                        mHolderClass = (Class<?>) k;
                    }
                    break;
                }
            }
        }
        return mHolderClass;
    }
}
