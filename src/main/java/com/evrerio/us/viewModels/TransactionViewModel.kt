/*
 * Loads the transaction history, drops entries whose transId repeats an earlier one, and flags
 * where each date group starts so the caller can draw date headers. The result is handed to the
 * caller's action only on success.
 */
package com.evrerio.us.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.transactionDate
import com.evrerio.us.models.TransactionHistoryData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TransactionViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) :
    WannaAbstractViewModel(api, prefs, eventBus) {


    var getTransaction by mutableStateOf(false)

    fun getTransactionHistory(action: ((List<TransactionHistoryData>) -> Unit)?) {
        // A fresh list and previous-date marker are made on each call and captured by the result
        // callback.
        val list = arrayListOf<TransactionHistoryData>()
        var datePrev = ""
        load(false) {
            doWhenOnline()?.getTransactionHistory()?.result(this, {
                for (data in it.data){
                    var contains = false
                    // Linear scan of the entries kept so far, so the first entry with a given
                    // transId wins.
                    for (data1  in list){
                        if (data1.transId == data.transId) {
                            contains = true
                            break
                        }
                    }
                    if (!contains) {
                        // This compares only with the previous kept date; for dates A, A, B, A,
                        // headers go on the 1st, 3rd and 4th entries. An entry with a null date
                        // never equals datePrev, so it always gets a header.
                        if (datePrev != data.date?.transactionDate()) {
                            datePrev = data.date?.transactionDate() ?: ""
                            data.showHeader = true
                        }
                        list.add(data)
                    }
                }
                // Called with the list even when it is empty.
                action?.invoke(list)
            })
        }
    }



}
