package parser

/** The VAST parsers' XmlPullParser helper, under the name some parser companions give it. */
typealias PropertyHolder = xml.XmlHelper
typealias VastElementParser = xml.XmlHelper
