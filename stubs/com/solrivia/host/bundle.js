// Stand-in for the Solrivia service's JS bundle: a plain version of the service's logic, answering
// the calls the SDK's Kotlin side makes. Native modules are reached through javaScriptEngineBridge,
// whose queued calls the engine pulls and answers with callResult.
var BUNDLE_VERSION = "1.0.0";
var BID_TTL_SEC = 300;
var MAX_PRICE = 20.0;

var javaScriptEngineBridge = (function () {
  var queue = [];
  var pending = {};
  var nextId = 1;
  var waiting = null;

  function flush() {
    if (waiting !== null && queue.length > 0) {
      var resolve = waiting;
      var batch = queue;
      waiting = null;
      queue = [];
      resolve(JSON.stringify(batch));
    }
  }

  return {
    call: function (method, props) {
      return new Promise(function (resolve, reject) {
        var id = nextId++;
        pending[id] = { resolve: resolve, reject: reject };
        queue.push({ id: id, method: method, props: props || {} });
        flush();
      });
    },
    pullMessages: function () {
      return new Promise(function (resolve) {
        waiting = resolve;
        flush();
      });
    },
    callResult: function (result) {
      var call = pending[result.messageId];
      delete pending[result.messageId];
      if (!call) return;
      if (result.payload && result.payload.error !== undefined) call.reject(new Error(result.payload.error));
      else call.resolve(result.payload);
    },
    getStatus: function () {
      return JSON.stringify({ loaded: true, version: BUNDLE_VERSION, minSdkVersion: { android: "3.0.0" }, bridge: { max: 1 } });
    }
  };
})();

var sdk = { key: null, sdkPlugin: null, appData: null, events: [] };

var initContext = {
  init: function (json) {
    var params = JSON.parse(json);
    if (!params.key) return JSON.stringify({ error: "app key is missing" });
    return javaScriptEngineBridge.call("appDataService.getAppData").then(function (appData) {
      sdk.key = params.key;
      sdk.sdkPlugin = params.sdkPlugin;
      sdk.appData = appData;
      return JSON.stringify({});
    }, function (e) {
      return JSON.stringify({ error: "app data: " + e.message });
    });
  }
};

var bidTokenService = {
  get: function (json) {
    var params = JSON.parse(json);
    return javaScriptEngineBridge.call("deviceDataService.getDeviceData").then(function (device) {
      return "sv1." + encodeURIComponent(JSON.stringify({
        key: sdk.key, bundle: sdk.appData.bundle, sdk: sdk.appData.sdkVersion, plugin: sdk.sdkPlugin,
        format: params.format, w: params.width, h: params.height, placement: params.placementID,
        ifa: device.adId, lmt: device.limitAdTrackingEnabled, os: device.os, osv: device.osVersion
      }));
    });
  }
};

var solriviaFlagsService = {
  flags: { alcs_log_enabled: "true", applovin_optimistic_load: "false" },
  get: function (key) {
    var value = this.flags[key];
    return value === undefined ? null : value;
  }
};

function AdService() {
  this.bids = {};
  this.displayed = null;
  this.nextRequest = 1;
}

AdService.prototype.load = function (request) {
  // An ad's own engine is not initialized: its first load learns the app's data.
  if (!sdk.appData) {
    var self = this;
    return javaScriptEngineBridge.call("appDataService.getAppData").then(function (appData) {
      sdk.appData = appData;
      sdk.key = sdk.key || appData.key;
      return self.load(request);
    });
  }
  var size = request.adSize || { width: 320, height: 50 };
  var format = request.rewarded ? "rewarded" : (size.width >= 300 && size.height >= 250 ? "fullscreen" : "banner");
  var requestId = "req-" + (this.nextRequest++) + "-" + Date.now();
  // The creatives' commands come to webViewChannel.receiveWebViewCommand once subscribed.
  if (!this.subscribed) {
    this.subscribed = true;
    javaScriptEngineBridge.call("webViewChannel.subscribe");
  }
  if (request.bidFloor > MAX_PRICE) return JSON.stringify({ error: "no fill above the floor " + request.bidFloor });
  if (request.placementName === "") return JSON.stringify({ error: "no ad for an ad unit without a name" });
  var price = request.bidFloor ? request.bidFloor : 1.0;
  var clickUrl = "https://ads.example/click?format=" + format + "&request=" + requestId;
  var html = "<html><body style=\"margin:0;background:#1565c0;color:#fff;font:14px sans-serif\">" +
    "<div style=\"width:" + size.width + "px;height:" + size.height + "px\">Solrivia " + format + " " +
    size.width + "x" + size.height + (request.placementName ? " " + request.placementName : "") +
    " <a href=\"" + clickUrl + "\" style=\"color:#fff\">Open</a>" +
    " <a href=\"javascript:solriviaBridge.close()\" style=\"color:#fff\">Close</a></div></body></html>";
  this.bids[requestId] = "loaded";
  return JSON.stringify({
    responseInfo: { price: price, requestId: requestId, bidId: "bid-" + requestId, expSec: BID_TTL_SEC },
    scenes: [{ type: "WebView", html: html, timeoutMsec: 5000, template: format === "banner" ? [] : [
      { type: "Button", action: "CLOSE", position: ["TOP", "RIGHT"], marginTop: 8, marginRight: 8 },
      { type: "AdChoicesOverlay", url: "https://ads.example/adchoices?request=" + requestId, isTest: !!request.testMode,
        position: ["BOTTOM", "RIGHT"] }
    ] }]
  });
};
AdService.prototype.notifyBidWin = function (requestId) {
  this.bids[requestId] = "won";
  this.sendEvent("bid-win", undefined, undefined, requestId);
  this.flushLogs();
};
AdService.prototype.notifyBidLoss = function (network, price, requestId) {
  this.bids[requestId] = "lost";
  this.sendEvent("bid-loss", undefined, undefined, requestId + " " + network + ":" + price);
  this.flushLogs();
};
AdService.prototype.releaseBid = function (requestId) { delete this.bids[requestId]; };
AdService.prototype.setDisplayedBid = function (requestId) {
  this.displayed = requestId;
  this.sendEvent("bid-display", undefined, undefined, requestId);
  this.flushLogs();
};
AdService.prototype.sendEvent = function (name, errorCode, error, detail, timestamp, source) {
  sdk.events.push({ event_name: name, app_key: sdk.key, error_code: errorCode, error: error, message: detail,
    timestamp: timestamp || Date.now(), source: source || "js" });
};
// Uploads the queued events to the service's log endpoint, next to the bundle's own host; done
// once the upload is.
AdService.prototype.flushLogs = function () {
  if (sdk.events.length === 0) return "{}";
  sdk.events.forEach(function (e) { e.app_key = e.app_key || sdk.key; });
  var body = JSON.stringify({ log_list: sdk.events });
  sdk.events = [];
  return javaScriptEngineBridge.call("fetch", {
    resource: SERVICE_URL + "/sdklog",
    props: { method: "POST", headers: { "Content-Type": "application/json" }, body: body }
  }).then(function () { return "{}"; }, function (e) { return JSON.stringify({ error: e.message }); });
};
AdService.prototype.onAdLoad = function () { this.sendEvent("ad-load"); };
AdService.prototype.onAdDisplay = function () { this.sendEvent("ad-display"); };
AdService.prototype.onAdClick = function () { this.sendEvent("ad-click"); };
AdService.prototype.onAdClose = function () { this.sendEvent("ad-close"); };
AdService.prototype.onAdError = function (error) { this.sendEvent("ad-error", undefined, error); };
AdService.prototype.onSceneClick = function (scene, url) { this.sendEvent("scene-click", undefined, undefined, url); };
AdService.prototype.onSceneElementClick = function (scene, element) { this.sendEvent("scene-element-click"); };
AdService.prototype.onSceneError = function (scene, error) { this.sendEvent("scene-error", undefined, error); };
AdService.prototype.receiveWebViewCommand = function (action, payload) {
  this.sendEvent("webview-command", undefined, undefined, action + " " + payload);
};
AdService.prototype.onDestroy = function () { this.bids = {}; };

var adService = new AdService();

var webViewChannel = {
  receiveWebViewCommand: function (action, payload) { adService.receiveWebViewCommand(action, payload); }
};

var adServiceRegistry = {
  instances: {},
  create: function (adId, options) { this.instances[adId] = new AdService(); },
  destroy: function (adId) { delete this.instances[adId]; },
  get: function (adId) { return this.instances[adId]; }
};
