package com.zenvitec.selberen.benefit.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The product of a shopping (CPS) ad: its price and, on sale, its discounted price. */
class Product(
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("discounted_price") val discountedPrice: Double? = null,
) : Serializable
