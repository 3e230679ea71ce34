/*
 * Interface with no methods, used as the type of LinearLayoutForListView's item click listener.
 */
package com.dalbenix;

interface OnItemClickListener {
}
