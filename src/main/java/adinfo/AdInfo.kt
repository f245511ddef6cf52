package adinfo

/** An ad's info as a flow.Producer is made from it (ComponentFactory.createProducer). */
interface AdInfo
