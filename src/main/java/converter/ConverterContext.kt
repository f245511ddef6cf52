package converter

/** The request factory a [Converter] runs with. */
typealias ConverterContext = ads2.DelegateFactory
