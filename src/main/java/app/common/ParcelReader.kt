package app.common

// The tagged-field parcel reader of the creator hubs: one class under both names.
typealias ParcelReader = parcelutil.ParcelFields
