/*
 * Exposes two resource ids from R as non-final static fields.
 */
package telsatix;

import com.quavibex.secondhandstore.R;

public abstract class PoolingContainerTags {
	public static int is_pooling_container_tag = R.id.is_pooling_container_tag;
	public static int pooling_container_listener_holder_tag = R.id.pooling_container_listener_holder_tag;
}
