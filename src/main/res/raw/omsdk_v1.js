// Stand-in for the OM SDK service script (omsdk_v1): the OM SDK is not served by any registry, so
// this script measures nothing.
