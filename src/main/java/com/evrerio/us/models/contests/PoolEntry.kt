/*
 * Holds one contest pool entry with its outcome, hit, miss and open counts, rank and optional
 * selections, as a Java-serializable value.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class PoolEntry(val id: Int,val contest_pool_id: Int?,val user_id: Int?, val win_status: String?, val win_amount: String?, val hits: Int?,val misses: Int?, val open: Int?, val rank: Int?, val username: String?, val user_image: String?, val status: String?, var contest_pool_entry_selections : List<PoolEntrySelection>? = null):Serializable {
    /**
     * Prints only id, user, win fields, counts, rank and selections, leaving out pool id,
     * username, image and status.
     */
    override fun toString(): String {
        return "PoolEntry(id=$id, user_id='$user_id', win_status='$win_status', win_amount=$win_amount, hits=$hits, misses=$misses, open=$open, rank=$rank, contest_pool_entry_selections=$contest_pool_entry_selections)"
    }
}
